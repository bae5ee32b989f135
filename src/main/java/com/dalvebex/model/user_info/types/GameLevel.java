package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import com.dalvebex.model.game.GameLevelInfo;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GameLevel {

    public abstract int level();

    public abstract int experience_point();

    public abstract int level_experience_point_line();

    public static TypeAdapter<GameLevel> typeAdapter(Gson gson) {
        return new AutoValue_GameLevel.GsonTypeAdapter(gson);
    }

    public static GameLevel fake() {
        return new AutoValue_GameLevel(0, 0, 0);
    }

    /**
     * The level after the game.
     */
    public static GameLevel create(GameLevelInfo info) {
        return new AutoValue_GameLevel(info.level(), info.experience_point(), info.level_experience_point_line());
    }

    /**
     * The level before the game: the points won are taken off, and when that drops below the
     * level's start the previous level is shown.
     */
    public static GameLevel createPre(GameLevelInfo info) {
        int point = info.experience_point() - info.incr_experience_point();
        if (overDan(info)) {
            return new AutoValue_GameLevel(info.level() - 1, point, info.prev_level_experience_point_line());
        }
        return new AutoValue_GameLevel(info.level(), point, info.level_experience_point_line());
    }

    public static int computeStep(GameLevelInfo info) {
        return info.incr_experience_point();
    }

    /**
     * True when the points won carried the player over into the level shown.
     */
    public static boolean overDan(GameLevelInfo info) {
        return info.incr_experience_point() > 0
                && info.experience_point() - info.incr_experience_point() < info.prev_level_experience_point_line();
    }
}
