package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class FamilyData implements Parcelable {

    public abstract boolean is_custom_icon();

    @Nullable
    public abstract String icon();

    @Nullable
    public abstract String title();

    @Nullable
    public abstract String level();

    @Nullable
    public abstract Float icon_scale();

    public static TypeAdapter<FamilyData> typeAdapter(Gson gson) {
        return new AutoValue_FamilyData.GsonTypeAdapter(gson);
    }
}
