package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class DbLocation implements Parcelable {

    public abstract float lat();

    public abstract float lon();

    @Nullable
    public abstract ZonedDateTime created_at();

    @Nullable
    public abstract ZonedDateTime updated_at();

    public static TypeAdapter<DbLocation> typeAdapter(Gson gson) {
        return new AutoValue_DbLocation.GsonTypeAdapter(gson);
    }
}
