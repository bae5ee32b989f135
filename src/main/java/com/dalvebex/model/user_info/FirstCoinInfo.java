/*
 * Immutable Parcelable record pairing a FirstCoinProduct with a can_buy flag; product is not
 * marked nullable, and typeAdapter supplies the generated Gson adapter.
 */
package com.dalvebex.model.user_info;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class FirstCoinInfo implements Parcelable {

    public abstract FirstCoinProduct product();

    public abstract boolean can_buy();

    public static TypeAdapter<FirstCoinInfo> typeAdapter(Gson gson) {
        return new AutoValue_FirstCoinInfo.GsonTypeAdapter(gson);
    }
}
