/*
 * Immutable request body for checking the streaming state of users in a room. Callers create it
 * with create, and Gson writes it through the generated adapter.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * 检查推流请求体
 */

@AutoValue
public abstract class CheckStreamingRequest {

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
   * room_id
   *
   * @return
   */
  public abstract String room_id();

  /**
   * users
   *
   * @return
   */
  public abstract List<CheckedUser> users();

  public static TypeAdapter<CheckStreamingRequest> typeAdapter(Gson gson) {
    return new AutoValue_CheckStreamingRequest.GsonTypeAdapter(gson);
  }

  public static CheckStreamingRequest create(String client_sdk_version, String device,
      String group_id, String room_id, List<CheckedUser> users) {
    return new AutoValue_CheckStreamingRequest(
        client_sdk_version,
        device,
        group_id,
        room_id,
        users);
  }
}
