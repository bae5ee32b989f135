/*
 * Immutable ranking row keyed by a long uid, holding a float score, int level and win_point, a
 * required BasicUser, and optional period, start_at and end_at strings, converted to and from JSON
 * by Gson.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

@AutoValue
public abstract class TotalRankItemData {

    public abstract long uid();

    public abstract float score();

    public abstract int level();

    public abstract int win_point();// 本轮胜点数

    @Nullable
    public abstract String period();

    public abstract BasicUser user();

    @Nullable
    public abstract String start_at();

    @Nullable
    public abstract String end_at();

    public static TypeAdapter<TotalRankItemData> typeAdapter(Gson gson) {
        return new AutoValue_TotalRankItemData.GsonTypeAdapter(gson);
    }


}
