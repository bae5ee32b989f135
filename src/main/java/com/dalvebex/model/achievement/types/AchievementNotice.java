package com.dalvebex.model.achievement.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class AchievementNotice {

    public abstract boolean has_new();

    public abstract long update_timestamp();

    public abstract String notice_txt();

    public abstract String info_icon_url();

    public abstract int info_icon_height();

    public static TypeAdapter<AchievementNotice> typeAdapter(Gson gson) {
        return new AutoValue_AchievementNotice.GsonTypeAdapter(gson);
    }
}
