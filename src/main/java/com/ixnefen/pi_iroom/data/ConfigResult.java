/*
 * Immutable configuration reply with optional capture parameters and receive config; it declares
 * no factory, so the generated Gson adapter produces it.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import javax.annotation.Nullable;

/**
 * 配置返回
 */

@AutoValue
public abstract class ConfigResult {

  @Nullable
  public abstract CaptureParam capture_param();

  @Nullable
  public abstract RxConfigSpec rx_config();

  public static TypeAdapter<ConfigResult> typeAdapter(Gson gson) {
    return new AutoValue_ConfigResult.GsonTypeAdapter(gson);
  }
}
