package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class IdCardInfo {

    public abstract long id();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String id_card();

    public static TypeAdapter<IdCardInfo> typeAdapter(Gson gson) {
        return new AutoValue_IdCardInfo.GsonTypeAdapter(gson);
    }
}
