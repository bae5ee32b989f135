/*
 * Parcelable AutoValue entry of a Gift's multi_send list, pairing a times count with a coin
 * amount; Gift.isMultiLuckyGift checks that the list is non-empty.
 */
package com.dalvebex.model.gift;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MultiSend implements Parcelable {

    public abstract int coin_amount();

    public abstract int times();

    public static TypeAdapter<MultiSend> typeAdapter(Gson gson) {
        return new $AutoValue_MultiSend.GsonTypeAdapter(gson);
    }
}
