package com.dalvebex.model.call;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CallOrderPatch {

    public abstract int status();

    public static TypeAdapter<CallOrderPatch> typeAdapter(Gson gson) {
        return new AutoValue_CallOrderPatch.GsonTypeAdapter(gson);
    }

    public static CallOrderPatch create(int status) {
        return new AutoValue_CallOrderPatch(status);
    }
}
