/*
 * Public entry point for a status-only value: create builds an instance, and typeAdapter returns
 * the Gson adapter that reads and writes it as JSON.
 */
package com.dalvebex.model.user_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PatchPayOrder {

  abstract int status();

  public static PatchPayOrder create(int status) {
    return new AutoValue_PatchPayOrder(status);
  }

  public static TypeAdapter<PatchPayOrder> typeAdapter(Gson gson) {
    return new AutoValue_PatchPayOrder.GsonTypeAdapter(gson);
  }
}
