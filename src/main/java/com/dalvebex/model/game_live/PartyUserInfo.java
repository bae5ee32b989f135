/*
 * Describes a user in a party room: uid, username, avatar_url and gender are not marked nullable,
 * while the meet values, the pendant decoration and is_vip may be null. uid, meet_rank_score and
 * is_vip are boxed types, so unboxing a null one throws NullPointerException.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PartyUserInfo implements Parcelable {

    public abstract Long uid();

    public abstract String username();

    public abstract String avatar_url();

    public abstract int gender();

    @Nullable
    public abstract String meet_avatar_url();

    @Nullable
    public abstract Long meet_rank_score();

    @Nullable
    public abstract String pendant_static_decoration_url();

    @Nullable
    public abstract Boolean is_vip();

    public static TypeAdapter<PartyUserInfo> typeAdapter(Gson gson) {
        return new $AutoValue_PartyUserInfo.GsonTypeAdapter(gson);
    }
}
