package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DressScoreData implements Parcelable {

    public abstract long dress_score();

    public abstract long total_dress_score();

    public static TypeAdapter<DressScoreData> typeAdapter(Gson gson) {
        return new AutoValue_DressScoreData.GsonTypeAdapter(gson);
    }
}
