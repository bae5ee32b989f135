package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LiveEffectInfo {

    public abstract long update_timestamp();

    @Nullable
    public abstract String using_enter_effect_name();

    public static TypeAdapter<LiveEffectInfo> typeAdapter(Gson gson) {
        return new AutoValue_LiveEffectInfo.GsonTypeAdapter(gson);
    }
}
