/*
 * Immutable leaderboard row read from JSON through the generated Gson adapter, pairing an ApiUser
 * with a float score and the unit string that goes with it.
 */
package com.dalvebex.model.game;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.ApiUser;

@AutoValue
public abstract class GameRankInfo {

    public abstract ApiUser user();

    public abstract float score();

    public abstract String unit();

    public static TypeAdapter<GameRankInfo> typeAdapter(Gson gson) {
        return new AutoValue_GameRankInfo.GsonTypeAdapter(gson);
    }
}
