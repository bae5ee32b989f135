package com.dalvebex.model.achievement.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class AchievementNoticeInfo {

    public abstract AchievementNotice achievement();

    public static TypeAdapter<AchievementNoticeInfo> typeAdapter(Gson gson) {
        return new AutoValue_AchievementNoticeInfo.GsonTypeAdapter(gson);
    }
}
