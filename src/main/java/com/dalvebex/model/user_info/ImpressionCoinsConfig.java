package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ImpressionCoinsConfig implements Parcelable {

    public abstract int solid_color();

    public abstract int gradient();

    public abstract int effect();

    public static TypeAdapter<ImpressionCoinsConfig> typeAdapter(Gson gson) {
        return new AutoValue_ImpressionCoinsConfig.GsonTypeAdapter(gson);
    }
}
