/*
 * Holds a lottery outcome as an integer type code, a display text and an optional amount. A static
 * factory gives the Gson adapter that parses it.
 */
package com.dalvebex.model.knockout.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Lottery {

    /**
     * The codes run from 1 to 9 with no entry for 0, so an int left at 0 matches none of these
     * constants.
     */
    public static final int LOTTERY_NONE = 1;
    public static final int LOTTERY_REVIVE_CARD = 2;
    public static final int LOTTERY_ZHUODOU = 3;
    public static final int LOTTERY_WAWADOU = 4;
    public static final int LOTTERY_VIP = 5;
    public static final int LOTTERY_CASH = 6;
    public static final int LOTTERY_BIND_COIN_10 = 7;
    public static final int LOTTERY_BIND_COIN_30 = 8;
    public static final int LOTTERY_BIND_COIN_100 = 9;

    public abstract int type();

    public abstract String text();

    @Nullable
    public abstract String amount();

    public static TypeAdapter<Lottery> typeAdapter(Gson gson) {
        return new AutoValue_Lottery.GsonTypeAdapter(gson);
    }
}
