/*
 * Holds the thirteen values of a share entry: nine nullable strings, three longs and one int. They
 * are fixed at construction and read back through accessor overrides. equals and hashCode cover
 * the same thirteen fields in the same order, so two instances that match field for field compare
 * equal and hash alike, which hash-based sets and maps rely on. Strings are compared null-safely
 * by content. Primitives are compared with ==. toString lists every field by name.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

abstract class $$AutoValue_ShareInnerInfo extends ShareInnerInfo {

    private final String title;
    private final String icon_url;
    private final long room_id;
    private final String type;
    private final String url;
    private final String name;
    private final long uid;
    private final int memeber_count;
    private final String item_id;
    private final String innerPath;
    private final String qrPath;
    private final long theater_id;
    private final String gameId;

    /**
     * Stores each argument as given with no checks, so any of the nine string fields may be null;
     * only the long and int fields always hold a value.
     */
    $$AutoValue_ShareInnerInfo(
            @Nullable String title,
            @Nullable String icon_url,
            long room_id,
            @Nullable String type,
            @Nullable String url,
            @Nullable String name,
            long uid,
            int memeber_count,
            @Nullable String item_id,
            @Nullable String innerPath,
            @Nullable String qrPath,
            long theater_id,
            @Nullable String gameId) {
        this.title = title;
        this.icon_url = icon_url;
        this.room_id = room_id;
        this.type = type;
        this.url = url;
        this.name = name;
        this.uid = uid;
        this.memeber_count = memeber_count;
        this.item_id = item_id;
        this.innerPath = innerPath;
        this.qrPath = qrPath;
        this.theater_id = theater_id;
        this.gameId = gameId;
    }

    @Nullable
    @Override
    public String title() {
        return title;
    }

    @Nullable
    @Override
    public String icon_url() {
        return icon_url;
    }

    @Override
    public long room_id() {
        return room_id;
    }

    @Nullable
    @Override
    public String type() {
        return type;
    }

    @Nullable
    @Override
    public String url() {
        return url;
    }

    @Nullable
    @Override
    public String name() {
        return name;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public int memeber_count() {
        return memeber_count;
    }

    @Nullable
    @Override
    public String item_id() {
        return item_id;
    }

    @Nullable
    @Override
    public String innerPath() {
        return innerPath;
    }

    @Nullable
    @Override
    public String qrPath() {
        return qrPath;
    }

    @Override
    public long theater_id() {
        return theater_id;
    }

    @Nullable
    @Override
    public String gameId() {
        return gameId;
    }

    @Override
    public String toString() {
        return "ShareInnerInfo{"
            + "title=" + title
            + ", icon_url=" + icon_url
            + ", room_id=" + room_id
            + ", type=" + type
            + ", url=" + url
            + ", name=" + name
            + ", uid=" + uid
            + ", memeber_count=" + memeber_count
            + ", item_id=" + item_id
            + ", innerPath=" + innerPath
            + ", qrPath=" + qrPath
            + ", theater_id=" + theater_id
            + ", gameId=" + gameId
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ShareInnerInfo, not only this class, and reads the other side through its
        // accessors, so another implementation with the same values still compares equal.
        if (o instanceof ShareInnerInfo) {
            ShareInnerInfo that = (ShareInnerInfo) o;
            // Each string check treats two nulls as equal and a null against a non-null as
            // unequal; for example, title null versus "" fails here. The && chain stops at the
            // first mismatching field.
            return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                && ((this.icon_url == null) ? (that.icon_url() == null) : this.icon_url.equals(that.icon_url()))
                && (this.room_id == that.room_id())
                && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
                && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
                && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                && (this.uid == that.uid())
                && (this.memeber_count == that.memeber_count())
                && ((this.item_id == null) ? (that.item_id() == null) : this.item_id.equals(that.item_id()))
                && ((this.innerPath == null) ? (that.innerPath() == null) : this.innerPath.equals(that.innerPath()))
                && ((this.qrPath == null) ? (that.qrPath() == null) : this.qrPath.equals(that.qrPath()))
                && (this.theater_id == that.theater_id())
                && ((this.gameId == null) ? (that.gameId() == null) : this.gameId.equals(that.gameId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash.
        // Int overflow wraps silently and is harmless. Because the fields are mixed in a fixed
        // order, swapping two field values usually changes the result.
        int h = 1;
        h *= 1000003;
        // A null string contributes 0, matching equals, where two nulls count as equal.
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (icon_url == null) ? 0 : this.icon_url.hashCode();
        h *= 1000003;
        // Folds the long into an int by XORing its high and low halves; for room_id = 2^32 + 5 the
        // fold is 1 ^ (2^32 + 5), whose low 32 bits are 4.
        h ^= (int) ((room_id >>> 32) ^ room_id);
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : this.url.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (int) ((uid >>> 32) ^ uid);
        h *= 1000003;
        // An int needs no folding and is XORed in as it is.
        h ^= memeber_count;
        h *= 1000003;
        h ^= (item_id == null) ? 0 : this.item_id.hashCode();
        h *= 1000003;
        h ^= (innerPath == null) ? 0 : this.innerPath.hashCode();
        h *= 1000003;
        h ^= (qrPath == null) ? 0 : this.qrPath.hashCode();
        h *= 1000003;
        h ^= (int) ((theater_id >>> 32) ^ theater_id);
        h *= 1000003;
        h ^= (gameId == null) ? 0 : this.gameId.hashCode();
        return h;
    }
}
