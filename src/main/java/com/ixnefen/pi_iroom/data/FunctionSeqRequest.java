/*
 * Immutable request body carrying client SDK version, device, group id, uid and an optional
 * ve_name; create builds it and the generated Gson adapter writes it.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import javax.annotation.Nullable;

@AutoValue
public abstract class FunctionSeqRequest {

  /**
   * client_sdk_version
   *
   * @return
   */
  public abstract String client_sdk_version();

  /**
   * device
   *
   * @return
   */
  public abstract String device();

  /**
   * group_id
   *
   * @return
   */
  public abstract String group_id();

  /**
   * uid
   *
   * @return
   */
  public abstract String uid();

  /**
   * ve_name
   *
   * @return
   */
  @Nullable
  public abstract String ve_name();

  public static TypeAdapter<FunctionSeqRequest> typeAdapter(Gson gson) {
    return new AutoValue_FunctionSeqRequest.GsonTypeAdapter(gson);
  }

  /**
   * Only ve_name may be null. A null in any other argument makes the generated constructor throw
   * NullPointerException.
   */
  public static FunctionSeqRequest create(
      String client_sdk_version, String device, String group_id, String uid, String ve_name) {
    return new AutoValue_FunctionSeqRequest(client_sdk_version, device, group_id, uid, ve_name);
  }
}
