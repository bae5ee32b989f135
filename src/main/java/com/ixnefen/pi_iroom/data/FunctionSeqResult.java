/*
 * Immutable reply carrying one long seq, produced by the generated Gson adapter because the class
 * declares no factory.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class FunctionSeqResult {

  /**
   * seq
   *
   * @return
   */
  public abstract long seq();

  public static TypeAdapter<FunctionSeqResult> typeAdapter(Gson gson) {
    return new AutoValue_FunctionSeqResult.GsonTypeAdapter(gson);
  }
}
