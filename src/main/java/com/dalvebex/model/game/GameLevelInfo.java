/*
 * Immutable Parcelable level record: level, experience points, the last increment, the point lines
 * of the previous and current level, and whether experience can still grow, read from JSON through
 * its Gson adapter.
 */
package com.dalvebex.model.game;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GameLevelInfo implements Parcelable {

    public abstract int level();

    public abstract int experience_point();

    public abstract int incr_experience_point();

    public abstract int prev_level_experience_point_line();

    public abstract int level_experience_point_line();

    public abstract boolean can_incr_game_experience_point();

    public static TypeAdapter<GameLevelInfo> typeAdapter(Gson gson) {
        return new $AutoValue_GameLevelInfo.GsonTypeAdapter(gson);
    }
}
