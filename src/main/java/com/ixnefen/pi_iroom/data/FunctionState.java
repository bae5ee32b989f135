/*
 * Immutable pair of a sequence number and the full text of the state at that sequence. In JSON the
 * two are stored under the short keys a and b.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

@AutoValue
public abstract class FunctionState {

  /**
   * seq
   *
   * @return
   */
  @SerializedName(value = "a")
  public abstract long seq();

  /**
   * 当前seq内容全文。
   *
   * @return
   */
  @SerializedName(value = "b")
  @Nullable
  public abstract String state();


  public static FunctionState create(long seq, String state) {
    return new AutoValue_FunctionState(seq, state);
  }

  public static TypeAdapter<FunctionState> typeAdapter(Gson gson) {
    return new AutoValue_FunctionState.GsonTypeAdapter(gson);
  }
}
