/*
 * Immutable single-field value naming the uid a command targets; create builds it and the
 * generated Gson adapter converts it to and from JSON.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;

@AutoValue
public abstract class CmdTargetSpec {

  /**
   * 目标id
   *
   * @return
   */
  public abstract String uid();

  @ObjectiveCName("createCmdTargetSpecWithUid:")
  public static CmdTargetSpec create(String uid) {
    // uid is not @Nullable, so passing null makes the generated constructor throw
    // NullPointerException.
    return new AutoValue_CmdTargetSpec(uid);
  }

  public static TypeAdapter<CmdTargetSpec> typeAdapter(Gson gson) {
    return new AutoValue_CmdTargetSpec.GsonTypeAdapter(gson);
  }
}
