package com.dalvebex.model.call;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CallNotice {

    @Nullable
    public abstract String call_notice();

    public static TypeAdapter<CallNotice> typeAdapter(Gson gson) {
        return new AutoValue_CallNotice.GsonTypeAdapter(gson);
    }
}
