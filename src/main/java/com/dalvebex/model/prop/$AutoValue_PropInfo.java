/*
 * Immutable field holder behind PropInfo: the constructor checks and stores nine values, the
 * accessors return them, and equals, hashCode and toString work by value. The five leading strings
 * must be non-null, while icon_rank, result_url and seat_id may be null. equals reads the other
 * side through PropInfo's accessors, so it compares by value against any PropInfo, not only this
 * class.
 */
package com.dalvebex.model.prop;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_PropInfo extends PropInfo {

    private final String id;
    private final String name;
    private final String type;
    private final String icon_png_url;
    private final String icon_url;
    private final int duration;
    private final List<String> icon_rank;
    private final String result_url;
    private final String seat_id;

    $AutoValue_PropInfo(
            String id,
            String name,
            String type,
            String icon_png_url,
            String icon_url,
            int duration,
            @Nullable List<String> icon_rank,
            @Nullable String result_url,
            @Nullable String seat_id) {
        // Checks run in parameter order, so when several arguments are null the message names the
        // first; id and name both null gives "Null id". These guarantees let equals and hashCode
        // call methods on the five strings without null guards.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (icon_png_url == null) {
            throw new NullPointerException("Null icon_png_url");
        }
        this.icon_png_url = icon_png_url;
        if (icon_url == null) {
            throw new NullPointerException("Null icon_url");
        }
        this.icon_url = icon_url;
        // duration is primitive and needs no check. The three nullable fields are stored as
        // passed, and the list is kept by reference, so later changes the caller makes to it show
        // through icon_rank().
        this.duration = duration;
        this.icon_rank = icon_rank;
        this.result_url = result_url;
        this.seat_id = seat_id;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public String icon_png_url() {
        return icon_png_url;
    }

    @Override
    public String icon_url() {
        return icon_url;
    }

    @Override
    public int duration() {
        return duration;
    }

    @Nullable
    @Override
    public List<String> icon_rank() {
        return icon_rank;
    }

    @Nullable
    @Override
    public String result_url() {
        return result_url;
    }

    @Nullable
    @Override
    public String seat_id() {
        return seat_id;
    }

    @Override
    public String toString() {
        // Null fields print as "null", for example "result_url=null".
        return "PropInfo{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "type=" + type + ", "
                + "icon_png_url=" + icon_png_url + ", "
                + "icon_url=" + icon_url + ", "
                + "duration=" + duration + ", "
                + "icon_rank=" + icon_rank + ", "
                + "result_url=" + result_url + ", "
                + "seat_id=" + seat_id
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The test uses instanceof PropInfo rather than an exact class match, so any PropInfo
        // implementation with the same values counts as equal.
        if (o instanceof PropInfo) {
            PropInfo that = (PropInfo) o;
            // Required fields compare with equals directly. For the nullable ones, two nulls are
            // equal and null against non-null is not.
            return (this.id.equals(that.id()))
                    && (this.name.equals(that.name()))
                    && (this.type.equals(that.type()))
                    && (this.icon_png_url.equals(that.icon_png_url()))
                    && (this.icon_url.equals(that.icon_url()))
                    && (this.duration == that.duration())
                    && ((this.icon_rank == null) ? (that.icon_rank() == null) : this.icon_rank.equals(that.icon_rank()))
                    && ((this.result_url == null) ? (that.result_url() == null) : this.result_url.equals(that.result_url()))
                    && ((this.seat_id == null) ? (that.seat_id() == null) : this.seat_id.equals(that.seat_id()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field, in the same order as equals,
        // with a null field adding 0. Overflow wraps silently. The first step gives 1 * 1000003 =
        // 1000003, which is then XORed with id.hashCode(). Equal objects hash alike because the
        // same fields feed both methods.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= icon_png_url.hashCode();
        h *= 1000003;
        h ^= icon_url.hashCode();
        h *= 1000003;
        // The int duration is XORed in directly as its own value.
        h ^= duration;
        h *= 1000003;
        h ^= (icon_rank == null) ? 0 : icon_rank.hashCode();
        h *= 1000003;
        h ^= (result_url == null) ? 0 : result_url.hashCode();
        h *= 1000003;
        h ^= (seat_id == null) ? 0 : seat_id.hashCode();
        return h;
    }

}
