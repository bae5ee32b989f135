/*
 * Holds a Text value of six fields, all nullable except the primitive uid, and supplies accessors,
 * field-wise equals and hashCode, and toString. The constructor checks nothing, so a Text with
 * every reference field null is allowed. equals and hashCode go through the fields in the same
 * order and treat each one the same way.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import game.dalvebex.im.provider.group.EaseUser;

abstract class $$AutoValue_Text extends Text {

    private final String text;
    private final String seat_id;
    /**
     * at_uid is a boxed Long that may be null, unlike uid, which is a primitive long that defaults
     * to 0 when unset.
     */
    private final Long at_uid;
    private final long uid;
    private final String text_v2;
    private final EaseUser target_user;

    /**
     * No argument is validated; each value is stored as given.
     */
    $$AutoValue_Text(
            @Nullable String text,
            @Nullable String seat_id,
            @Nullable Long at_uid,
            long uid,
            @Nullable String text_v2,
            @Nullable EaseUser target_user) {
        this.text = text;
        this.seat_id = seat_id;
        this.at_uid = at_uid;
        this.uid = uid;
        this.text_v2 = text_v2;
        this.target_user = target_user;
    }

    @Nullable
    @Override
    public String text() {
        return text;
    }

    @Nullable
    @Override
    public String seat_id() {
        return seat_id;
    }

    @Nullable
    @Override
    public Long at_uid() {
        return at_uid;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Nullable
    @Override
    public String text_v2() {
        return text_v2;
    }

    @Nullable
    @Override
    public EaseUser target_user() {
        return target_user;
    }

    @Override
    public String toString() {
        return "Text{"
                + "text=" + text + ", "
                + "seat_id=" + seat_id + ", "
                + "at_uid=" + at_uid + ", "
                + "uid=" + uid + ", "
                + "text_v2=" + text_v2 + ", "
                + "target_user=" + target_user
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Text subclass can match because the other side is read through its accessors. Each
        // nullable field matches when both sides are null or equals holds, and uid uses ==.
        if (o instanceof Text) {
            Text that = (Text) o;
            return ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()))
                    && ((this.seat_id == null) ? (that.seat_id() == null) : this.seat_id.equals(that.seat_id()))
                    && ((this.at_uid == null) ? (that.at_uid() == null) : this.at_uid.equals(that.at_uid()))
                    && (this.uid == that.uid())
                    && ((this.text_v2 == null) ? (that.text_v2() == null) : this.text_v2.equals(that.text_v2()))
                    && ((this.target_user == null) ? (that.target_user() == null) : this.target_user.equals(that.target_user()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003-then-XOR scheme as the other value classes here, with 0 for
        // each null field.
        int h = 1;
        h *= 1000003;
        h ^= (this.text == null) ? 0 : this.text.hashCode();
        h *= 1000003;
        h ^= (this.seat_id == null) ? 0 : this.seat_id.hashCode();
        h *= 1000003;
        h ^= (this.at_uid == null) ? 0 : this.at_uid.hashCode();
        h *= 1000003;
        // Folds the 64-bit uid into an int the way Long.hashCode does; for uid = 5 the high half
        // is 0, so the term is 5.
        h ^= (int) ((this.uid >>> 32) ^ this.uid);
        h *= 1000003;
        h ^= (this.text_v2 == null) ? 0 : this.text_v2.hashCode();
        h *= 1000003;
        h ^= (this.target_user == null) ? 0 : this.target_user.hashCode();
        return h;
    }

}
