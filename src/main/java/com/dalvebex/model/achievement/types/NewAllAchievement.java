package com.dalvebex.model.achievement.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class NewAllAchievement {

    @Nullable
    public abstract NewAchievementInfo social();

    @Nullable
    public abstract NewAchievementInfo game();

    @Nullable
    public abstract NewAchievementInfo gift();

    @Nullable
    public abstract NewAchievementInfo rank();

    @Nullable
    public abstract NewAchievementInfo coin();

    public static TypeAdapter<NewAllAchievement> typeAdapter(Gson gson) {
        return new AutoValue_NewAllAchievement.GsonTypeAdapter(gson);
    }
}
