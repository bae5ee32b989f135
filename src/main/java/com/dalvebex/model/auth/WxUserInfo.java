package com.dalvebex.model.auth;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class WxUserInfo {

    @Nullable
    public abstract String openid();

    @Nullable
    public abstract String nickname();

    @Nullable
    public abstract String headimgurl();

    public static TypeAdapter<WxUserInfo> typeAdapter(Gson gson) {
        return new AutoValue_WxUserInfo.GsonTypeAdapter(gson);
    }
}
