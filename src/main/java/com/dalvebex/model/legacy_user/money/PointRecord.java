/*
 * Describes a point record as id, type, uid, amount, balance, participant uid and creation time,
 * plus an optional nested user; each type's Gson adapter comes from its static typeAdapter method.
 */
package com.dalvebex.model.legacy_user.money;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

public abstract class PointRecord {

    public abstract long id();

    public abstract int type();

    public abstract long uid();

    public abstract int amount();

    public abstract int balance();

    public abstract long participant_uid();

    public abstract ZonedDateTime created_at();

    /**
     * May be null, so callers must check before reading user fields.
     */
    @Nullable
    public abstract PointRecordUser user();

    public static TypeAdapter<PointRecord> typeAdapter(Gson gson) {
        return new AutoValue_PointRecord.GsonTypeAdapter(gson);
    }

    /**
     * Nested user profile; its adapter reads missing keys as 0 or null instead of failing.
     */
    public static abstract class PointRecordUser {
        public abstract long uid();

        public abstract String username();

        public abstract String avatar_url();

        public abstract String signature();

        public abstract String country();

        public abstract String province();

        public abstract String city();

        public abstract int gender();

        public abstract ZonedDateTime birthday();

        public static TypeAdapter<PointRecordUser> typeAdapter(Gson gson) {
            return new AutoValue_PointRecord_PointRecordUser.GsonTypeAdapter(gson);
        }
    }
}
