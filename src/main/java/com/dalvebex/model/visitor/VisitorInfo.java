package com.dalvebex.model.visitor;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VisitorInfo {

    public abstract int visitor_count();

    public abstract int visitor_newly_count();

    public static TypeAdapter<VisitorInfo> typeAdapter(Gson gson) {
        return new AutoValue_VisitorInfo.GsonTypeAdapter(gson);
    }
}
