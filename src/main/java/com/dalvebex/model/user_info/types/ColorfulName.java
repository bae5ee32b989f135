package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

@AutoValue
public abstract class ColorfulName {

    public abstract long uid();

    public abstract List<String> username_effect();

    public static TypeAdapter<ColorfulName> typeAdapter(Gson gson) {
        return new AutoValue_ColorfulName.GsonTypeAdapter(gson);
    }
}
