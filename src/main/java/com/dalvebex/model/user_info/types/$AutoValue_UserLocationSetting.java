package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_UserLocationSetting extends UserLocationSetting {

    private final long id;
    private final long uid;
    private final int share_location;
    private final ZonedDateTime created_at;
    private final ZonedDateTime updated_at;

    $AutoValue_UserLocationSetting(
            long id,
            long uid,
            int share_location,
            ZonedDateTime created_at,
            ZonedDateTime updated_at) {
        this.id = id;
        this.uid = uid;
        this.share_location = share_location;
        if (created_at == null) {
            throw new NullPointerException("Null created_at");
        }
        this.created_at = created_at;
        if (updated_at == null) {
            throw new NullPointerException("Null updated_at");
        }
        this.updated_at = updated_at;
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
    public String toString() {
        return "UserLocationSetting{"
                + "id=" + id
                + ", uid=" + uid
                + ", share_location=" + share_location
                + ", created_at=" + created_at
                + ", updated_at=" + updated_at
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserLocationSetting) {
            UserLocationSetting that = (UserLocationSetting) o;
            return this.id == that.id()
                    && this.uid == that.uid()
                    && this.share_location == that.share_location()
                    && this.created_at.equals(that.created_at())
                    && this.updated_at.equals(that.updated_at());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (int) ((uid >>> 32) ^ uid);
        h *= 1000003;
        h ^= share_location;
        h *= 1000003;
        h ^= created_at.hashCode();
        h *= 1000003;
        h ^= updated_at.hashCode();
        return h;
    }
}
