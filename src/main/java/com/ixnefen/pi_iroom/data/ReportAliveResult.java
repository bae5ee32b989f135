/*
 * Immutable Gson-read value holding a single long, last_active, with no builder or factory method
 * in this class.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ReportAliveResult {

  public abstract long last_active();

  public static TypeAdapter<ReportAliveResult> typeAdapter(Gson gson) {
    return new AutoValue_ReportAliveResult.GsonTypeAdapter(gson);
  }
}
