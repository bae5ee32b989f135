package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UsingSkinInfo {

    @Nullable
    public abstract ImSkinInfo using_skin();

    public static TypeAdapter<UsingSkinInfo> typeAdapter(Gson gson) {
        return new AutoValue_UsingSkinInfo.GsonTypeAdapter(gson);
    }
}
