/*
 * Public face of a payment order with an id, a status and a PingXXCharge; typeAdapter gives Gson
 * the adapter that parses and writes these three fields.
 */
package com.dalvebex.model.user_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.pingxx.PingXXCharge;

public abstract class PayOrder {

  public abstract long id();

  public abstract int status();

  public abstract PingXXCharge charge();

  public static TypeAdapter<PayOrder> typeAdapter(Gson gson) {
    return new AutoValue_PayOrder.GsonTypeAdapter(gson);
  }
}
