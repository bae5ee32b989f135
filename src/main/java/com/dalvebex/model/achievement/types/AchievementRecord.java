package com.dalvebex.model.achievement.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class AchievementRecord {

    public abstract AchievementInfo achievement();

    public abstract int count();

    public static TypeAdapter<AchievementRecord> typeAdapter(Gson gson) {
        return new AutoValue_AchievementRecord.GsonTypeAdapter(gson);
    }
}
