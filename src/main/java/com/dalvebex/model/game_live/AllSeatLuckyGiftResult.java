/*
 * Declares a Parcelable value that wraps one list of LuckyGift; typeAdapter hands back the
 * generated Gson adapter from $AutoValue_AllSeatLuckyGiftResult, bound to the given Gson.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.gift.LuckyGift;

import java.util.List;

public abstract class AllSeatLuckyGiftResult implements Parcelable {

    public abstract List<LuckyGift> all_seat_lucky_gift();

    public static TypeAdapter<AllSeatLuckyGiftResult> typeAdapter(Gson gson) {
        return new $AutoValue_AllSeatLuckyGiftResult.GsonTypeAdapter(gson);
    }

}
