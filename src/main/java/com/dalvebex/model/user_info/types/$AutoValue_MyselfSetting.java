/*
 * Holds one settings record as seven final values fixed at construction and returns each one
 * unchanged from an accessor overriding MyselfSetting. The constructor refuses null timestamps, so
 * equals and hashCode can call methods on them without null checks. equals and hashCode read the
 * same seven values in the same order, so equal instances always share a hash code. toString lists
 * every value in declaration order.
 */
package com.dalvebex.model.user_info.types;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_MyselfSetting extends MyselfSetting {

    private final long id;
    private final long uid;
    private final int game_voice;
    private final int share_location;
    private final ZonedDateTime created_at;
    private final ZonedDateTime updated_at;
    private final boolean user_teenager_mode_open;

    /**
     * The two ZonedDateTime arguments are checked in parameter order, so a call with both null
     * reports "Null created_at"; the primitives need no check.
     */
    $AutoValue_MyselfSetting(
            long id,
            long uid,
            int game_voice,
            int share_location,
            ZonedDateTime created_at,
            ZonedDateTime updated_at,
            boolean user_teenager_mode_open) {
        this.id = id;
        this.uid = uid;
        this.game_voice = game_voice;
        this.share_location = share_location;
        if (created_at == null) {
            throw new NullPointerException("Null created_at");
        }
        this.created_at = created_at;
        if (updated_at == null) {
            throw new NullPointerException("Null updated_at");
        }
        this.updated_at = updated_at;
        this.user_teenager_mode_open = user_teenager_mode_open;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public int game_voice() {
        return game_voice;
    }

    @Override
    public int share_location() {
        return share_location;
    }

    @Override
    public ZonedDateTime created_at() {
        return created_at;
    }

    @Override
    public ZonedDateTime updated_at() {
        return updated_at;
    }

    @Override
    public boolean user_teenager_mode_open() {
        return user_teenager_mode_open;
    }

    @Override
    public String toString() {
        return "MyselfSetting{"
                + "id=" + id + ", "
                + "uid=" + uid + ", "
                + "game_voice=" + game_voice + ", "
                + "share_location=" + share_location + ", "
                + "created_at=" + created_at + ", "
                + "updated_at=" + updated_at + ", "
                + "user_teenager_mode_open=" + user_teenager_mode_open
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other object is read through its accessors, not its fields, so any MyselfSetting
        // holding the same seven values counts as equal, not only instances of this class.
        if (o instanceof MyselfSetting) {
            MyselfSetting that = (MyselfSetting) o;
            return this.id == that.id()
                    && this.uid == that.uid()
                    && this.game_voice == that.game_voice()
                    && this.share_location == that.share_location()
                    && this.created_at.equals(that.created_at())
                    && this.updated_at.equals(that.updated_at())
                    && this.user_teenager_mode_open == that.user_teenager_mode_open();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field, wrapping on int overflow, so
        // changing field order changes every hash. A long is folded into its two 32-bit halves: id
        // = 0x100000005 gives (1 ^ 0x100000005) cast to int = 4.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (int) ((uid >>> 32) ^ uid);
        h *= 1000003;
        h ^= game_voice;
        h *= 1000003;
        h ^= share_location;
        h *= 1000003;
        h ^= created_at.hashCode();
        h *= 1000003;
        h ^= updated_at.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= user_teenager_mode_open ? 1231 : 1237;
        return h;
    }

}
