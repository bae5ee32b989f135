/*
 * AutoValue outcome of a lucky gift send: sender and receiver ids and a coin amount. It also
 * carries a single lucky gift and a list of them, both nullable.
 */
package com.dalvebex.model.gift;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class LuckyGiftResult {

    public abstract int id();

    public abstract long from_uid();

    public abstract long to_uid();

    public abstract int coin_amount();

    @Nullable
    public abstract LuckyGift lucky_gift();

    @Nullable
    public abstract List<LuckyGift> multi_lucky_gift();

    public static TypeAdapter<LuckyGiftResult> typeAdapter(Gson gson) {
        return new AutoValue_LuckyGiftResult.GsonTypeAdapter(gson);
    }

    public static LuckyGiftResult fake(LuckyGift luckyGift) {
        // Wraps one lucky gift with zero ids and amount and no list.
        return new AutoValue_LuckyGiftResult(0, 0, 0, 0, luckyGift, null);
    }

}
