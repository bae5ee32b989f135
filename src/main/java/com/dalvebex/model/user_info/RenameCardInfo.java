package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RenameCardInfo implements Parcelable {

    public abstract String card_id();

    public abstract String desc();

    public abstract int price();

    public abstract String price_info();

    public static TypeAdapter<RenameCardInfo> typeAdapter(Gson gson) {
        return new AutoValue_RenameCardInfo.GsonTypeAdapter(gson);
    }
}
