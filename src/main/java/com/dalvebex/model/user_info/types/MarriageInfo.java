package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MarriageInfo implements Parcelable {

    public abstract int id();

    public abstract String desc();

    public static TypeAdapter<MarriageInfo> typeAdapter(Gson gson) {
        return new AutoValue_MarriageInfo.GsonTypeAdapter(gson);
    }

    /**
     * Stands for the marriage state with this id until the list is loaded.
     */
    public static MarriageInfo fake(int id) {
        return new AutoValue_MarriageInfo(id, "");
    }
}
