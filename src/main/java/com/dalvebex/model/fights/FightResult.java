/*
 * Abstract value for a fight's outcome as parsed from JSON; Gson reads and writes it through
 * AutoValue_FightResult.GsonTypeAdapter.
 */
package com.dalvebex.model.fights;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.game.GameLevelInfo;

public abstract class FightResult {

    public static TypeAdapter<FightResult> typeAdapter(Gson gson) {
        return new AutoValue_FightResult.GsonTypeAdapter(gson);
    }

    public abstract String result_type();

    @Nullable
    public abstract Long result_winner_uid();

    public abstract int win_point_change();

    public abstract int opposite_win_point_change();

    @Nullable
    public abstract GameLevelInfo game_level();

    @Nullable
    public abstract String watch_video_remind();
}
