/*
 * Immutable ranking entry with a float score, int level and win_point, a required BasicUser, and
 * an optional cp_user and ring_info, read and written as JSON through Gson.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.types.BasicUser;

@AutoValue
public abstract class RankItemData {

    public abstract float score();

    public abstract BasicUser user();

    @Nullable
    public abstract BasicUser cp_user();

    @Nullable
    public abstract RingGift ring_info();

    public abstract int level();

    public abstract int win_point();

    public static TypeAdapter<RankItemData> typeAdapter(Gson gson) {
        return new AutoValue_RankItemData.GsonTypeAdapter(gson);
    }
}
