/*
 * Models the response listing the snatches of a red envelope: summary counts, one entry per
 * snatcher, and optionally a single snatch record. Each nested type supplies its own Gson adapter
 * factory so the whole tree can be parsed.
 */
package com.dalvebex.model.red_envelopes;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public abstract class RedEnvelopeSnatchList {

    /**
     * Inside this file SnatchInfo names the nested class below, not the package-level SnatchInfo,
     * so this returns coin_amount and counts rather than to_uid and points.
     */
    public abstract SnatchInfo snatch_info();

    public abstract List<SnatchUser> snatch_list();

    /**
     * May be null, so callers must check it before reading its fields.
     */
    @Nullable
    public abstract RedEnvelopesSnatchResult snatch_user_record();


    public static abstract class SnatchInfo {
        public abstract int coin_amount();

        public abstract int total_count();

        public abstract int count();

        public static TypeAdapter<SnatchInfo> typeAdapter(Gson gson) {
            return new AutoValue_RedEnvelopeSnatchList_SnatchInfo.GsonTypeAdapter(gson);
        }
    }

    public static abstract class SnatchUser {
        public abstract long uid();

        public abstract BasicUser user();

        public abstract int coin_amount();

        public abstract int is_best();

        public abstract ZonedDateTime created_at();

        public static TypeAdapter<SnatchUser> typeAdapter(Gson gson) {
            return new AutoValue_RedEnvelopeSnatchList_SnatchUser.GsonTypeAdapter(gson);
        }
    }

    public static TypeAdapter<RedEnvelopeSnatchList> typeAdapter(Gson gson) {
        return new AutoValue_RedEnvelopeSnatchList.GsonTypeAdapter(gson);
    }
}
