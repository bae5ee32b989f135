package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ImpressionConfig implements Parcelable {

    public abstract ImpressionCoinsConfig coins_config();

    public abstract int impression_days();

    public static TypeAdapter<ImpressionConfig> typeAdapter(Gson gson) {
        return new AutoValue_ImpressionConfig.GsonTypeAdapter(gson);
    }
}
