/*
 * Immutable product record with an id, a price held as a string and a ShareInnerInfo rewards
 * value, none of them marked nullable; typeAdapter returns the generated Gson adapter.
 */
package com.dalvebex.model.user_info;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.game_live.ShareInnerInfo;

@AutoValue
public abstract class FirstCoinProduct implements Parcelable {

    public abstract String product_id();

    public abstract String price();

    public abstract ShareInnerInfo rewards();

    public static TypeAdapter<FirstCoinProduct> typeAdapter(Gson gson) {
        return new AutoValue_FirstCoinProduct.GsonTypeAdapter(gson);
    }
}
