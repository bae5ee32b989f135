/*
 * Exposes one boolean flag and the Gson adapter that turns it to and from JSON.
 */
package com.dalvebex.model.user_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PayOnceOrder {

  public abstract boolean can_buy_one_time_product(); // 是否支持一次性交易

  public static TypeAdapter<PayOnceOrder> typeAdapter(Gson gson) {
    return new AutoValue_PayOnceOrder.GsonTypeAdapter(gson);
  }
}
