package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class RenameRecord implements Parcelable {

    public abstract String id();

    public abstract String username();

    public abstract int continue_days();

    public abstract ZonedDateTime created_at();

    public static TypeAdapter<RenameRecord> typeAdapter(Gson gson) {
        return new AutoValue_RenameRecord.GsonTypeAdapter(gson);
    }
}
