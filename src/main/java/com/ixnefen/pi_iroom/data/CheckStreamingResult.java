/*
 * Immutable reply to a streaming check, holding a room id and CheckedUser entries. It declares no
 * factory, so the generated Gson adapter builds it when the reply is parsed.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * 检查推流结果
 */

@AutoValue
public abstract class CheckStreamingResult {

  /**
   * room_id
   *
   * @return string
   */
  public abstract String room_id();

  /**
   * users
   *
   * @return
   */
  public abstract List<CheckedUser> users();

  public static TypeAdapter<CheckStreamingResult> typeAdapter(Gson gson) {
    return new AutoValue_CheckStreamingResult.GsonTypeAdapter(gson);
  }
}
