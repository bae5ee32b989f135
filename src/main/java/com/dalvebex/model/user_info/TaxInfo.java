package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class TaxInfo implements Parcelable {

    @Nullable
    public abstract String tax_txt();

    @Nullable
    public abstract String original_price();

    @Nullable
    public abstract String tax_price();

    @Nullable
    public abstract String receive_price();

    public static TypeAdapter<TaxInfo> typeAdapter(Gson gson) {
        return new AutoValue_TaxInfo.GsonTypeAdapter(gson);
    }
}
