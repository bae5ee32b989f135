package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class ResultLocation {

    public abstract long uid();

    public abstract float lat();

    public abstract float lon();

    public abstract ZonedDateTime updated_at();

    public static TypeAdapter<ResultLocation> typeAdapter(Gson gson) {
        return new AutoValue_ResultLocation.GsonTypeAdapter(gson);
    }
}
