package com.dalvebex.model.achievement.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

@AutoValue
public abstract class UserAchievement {

    public abstract long uid();

    @Nullable
    public abstract List<AchievementInfo> achievements();

    public static TypeAdapter<UserAchievement> typeAdapter(Gson gson) {
        return new AutoValue_UserAchievement.GsonTypeAdapter(gson);
    }
}
