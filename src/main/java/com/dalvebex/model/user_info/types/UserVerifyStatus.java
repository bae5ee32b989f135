package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserVerifyStatus {

    public abstract int status();

    public static TypeAdapter<UserVerifyStatus> typeAdapter(Gson gson) {
        return new AutoValue_UserVerifyStatus.GsonTypeAdapter(gson);
    }
}
