/*
 * Immutable pair of a key and a cap with an optional extra info string, built by create or parsed
 * through a generated Gson adapter.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;

@AutoValue
public abstract class UsCapSpec {
  @ObjectiveCName("createWithKey:withCap:withCInfo:")
  public static UsCapSpec create(String key, String cap, String cInfo) {
    return new AutoValue_UsCapSpec(key, cap, cInfo);
  }

  public static TypeAdapter<UsCapSpec> typeAdapter(Gson gson) {
    return new AutoValue_UsCapSpec.GsonTypeAdapter(gson);
  }

  public abstract String key();

  public abstract String cap();

  /**
   * Only this property may be null; passing a null key or cap to create fails in the generated
   * constructor.
   */
  @Nullable
  public abstract String cinfo();
}
