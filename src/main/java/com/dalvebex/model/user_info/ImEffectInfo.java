package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ImEffectInfo {

    public abstract long update_timestamp();

    @Nullable
    public abstract String using_im_chat_skin_name();

    public static TypeAdapter<ImEffectInfo> typeAdapter(Gson gson) {
        return new AutoValue_ImEffectInfo.GsonTypeAdapter(gson);
    }
}
