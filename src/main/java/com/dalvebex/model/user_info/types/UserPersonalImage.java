package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserPersonalImage {

    public abstract String personality_image_id();

    public static TypeAdapter<UserPersonalImage> typeAdapter(Gson gson) {
        return new AutoValue_UserPersonalImage.GsonTypeAdapter(gson);
    }
}
