/*
 * Abstract value type pairing a nested WxMonthCharge with a long id and a ZonedDateTime creation
 * time, converted by Gson through typeAdapter.
 */
package com.dalvebex.model.user_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

public abstract class WxMonthOrder {
    public static TypeAdapter<WxMonthOrder> typeAdapter(Gson gson) {
        return new AutoValue_WxMonthOrder.GsonTypeAdapter(gson);
    }

    public abstract WxMonthCharge charge();

    public abstract long id();

    public abstract ZonedDateTime created_at();
}
