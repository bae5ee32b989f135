package com.dalvebex.model.achievement.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.ArrayList;

@AutoValue
public abstract class NewAchievementInfo {

    public abstract ArrayList<AchievementInfo> list();

    public abstract boolean has_new();

    public abstract long update_timestamp();

    public static TypeAdapter<NewAchievementInfo> typeAdapter(Gson gson) {
        return new AutoValue_NewAchievementInfo.GsonTypeAdapter(gson);
    }
}
