/*
 * Immutable value holding one float zoom ratio, built with create and converted to and from JSON
 * through the AutoValue-generated Gson adapter.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CameraZoom {
  public static CameraZoom create(float ratio) {
    return new AutoValue_CameraZoom(ratio);
  }

  /**
   * The JSON key is "a" rather than the accessor name.
   */
  @SerializedName("a")
  public abstract float ratio();

  public static TypeAdapter<CameraZoom> typeAdapter(Gson gSon) {
    return new AutoValue_CameraZoom.GsonTypeAdapter(gSon);
  }
}
