/*
 * Holds the eight notice fields as final values set once in the constructor, and answers the
 * abstract accessors of LatestNoticeInfo by returning them unchanged. equals and hashCode are
 * defined over all eight fields, so notices with equal values act as the same key in hash-based
 * sets and maps. The class is abstract, so instances come from its concrete subclass.
 */
package com.dalvebex.model.latest_notice;

import android.support.annotation.Nullable;

abstract class $AutoValue_LatestNoticeInfo extends LatestNoticeInfo {

    private final int type;
    private final String feed_content;
    private final String game_name;
    private final String game_id;
    private final int win_count;
    private final String image_url;
    private final String super_voice_url;
    private final int super_voice_second;

    /**
     * Stores each argument as given with no checks: the string fields may be null and the int
     * fields take any value, including negatives.
     */
    $AutoValue_LatestNoticeInfo(
            int type,
            @Nullable String feed_content,
            @Nullable String game_name,
            @Nullable String game_id,
            int win_count,
            @Nullable String image_url,
            @Nullable String super_voice_url,
            int super_voice_second) {
        this.type = type;
        this.feed_content = feed_content;
        this.game_name = game_name;
        this.game_id = game_id;
        this.win_count = win_count;
        this.image_url = image_url;
        this.super_voice_url = super_voice_url;
        this.super_voice_second = super_voice_second;
    }

    @Override
    public int type() {
        return type;
    }

    @Nullable
    @Override
    public String feed_content() {
        return feed_content;
    }

    @Nullable
    @Override
    public String game_name() {
        return game_name;
    }

    @Nullable
    @Override
    public String game_id() {
        return game_id;
    }

    @Override
    public int win_count() {
        return win_count;
    }

    @Nullable
    @Override
    public String image_url() {
        return image_url;
    }

    @Nullable
    @Override
    public String super_voice_url() {
        return super_voice_url;
    }

    @Override
    public int super_voice_second() {
        return super_voice_second;
    }

    @Override
    public String toString() {
        // Lists every field by name; a null string prints as the word null.
        return "LatestNoticeInfo{"
                + "type=" + type
                + ", feed_content=" + feed_content
                + ", game_name=" + game_name
                + ", game_id=" + game_id
                + ", win_count=" + win_count
                + ", image_url=" + image_url
                + ", super_voice_url=" + super_voice_url
                + ", super_voice_second=" + super_voice_second
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The test is against the abstract type, not this class, so any other LatestNoticeInfo
        // implementation with matching accessor values compares equal; a null argument fails
        // instanceof and falls through to false.
        if (o instanceof LatestNoticeInfo) {
            LatestNoticeInfo that = (LatestNoticeInfo) o;
            // Strings are matched null-safely (both null counts as equal, one null as unequal) and
            // ints by ==, in declaration order, stopping at the first difference.
            return (this.type == that.type())
                    && ((this.feed_content == null) ? (that.feed_content() == null) : this.feed_content.equals(that.feed_content()))
                    && ((this.game_name == null) ? (that.game_name() == null) : this.game_name.equals(that.game_name()))
                    && ((this.game_id == null) ? (that.game_id() == null) : this.game_id.equals(that.game_id()))
                    && (this.win_count == that.win_count())
                    && ((this.image_url == null) ? (that.image_url() == null) : this.image_url.equals(that.image_url()))
                    && ((this.super_voice_url == null) ? (that.super_voice_url() == null) : this.super_voice_url.equals(that.super_voice_url()))
                    && (this.super_voice_second == that.super_voice_second());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field, with null strings adding 0,
        // so equal notices get equal hashes; overflow just wraps. For type 2 the first steps give
        // 1 * 1000003 = 1000003, then 1000003 ^ 2 = 1000001.
        int h = 1;
        h *= 1000003;
        h ^= this.type;
        h *= 1000003;
        h ^= (feed_content == null) ? 0 : this.feed_content.hashCode();
        h *= 1000003;
        h ^= (game_name == null) ? 0 : this.game_name.hashCode();
        h *= 1000003;
        h ^= (game_id == null) ? 0 : this.game_id.hashCode();
        h *= 1000003;
        h ^= this.win_count;
        h *= 1000003;
        h ^= (image_url == null) ? 0 : this.image_url.hashCode();
        h *= 1000003;
        h ^= (super_voice_url == null) ? 0 : this.super_voice_url.hashCode();
        h *= 1000003;
        h ^= this.super_voice_second;
        return h;
    }

}
