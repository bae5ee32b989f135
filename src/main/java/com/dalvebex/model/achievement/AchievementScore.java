/*
 * Abstract value holding win and king counts plus a level string; typeAdapter returns the Gson
 * adapter that reads and writes it.
 */
package com.dalvebex.model.achievement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AchievementScore {

    public abstract int win_count();

    public abstract int king_count();

    public abstract String level();

    public static TypeAdapter<AchievementScore> typeAdapter(Gson gson) {
        return new AutoValue_AchievementScore.GsonTypeAdapter(gson);
    }
}
