/*
 * Immutable user entry used in both the streaming check request and its result: a required uid, an
 * optional ve_name and a streaming flag.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;

@AutoValue
public abstract class CheckedUser {

  /**
   * uid
   *
   * @return
   */
  public abstract String uid();

  @Nullable
  public abstract String ve_name();

  /**
   * streaming
   *
   * @return
   */
  public abstract boolean streaming();


  @ObjectiveCName("createCheckedUserWithUid:withVeName:")
  public static CheckedUser create(String uid, String veName) {
      // Entries built locally always start with streaming set to false. Parsed entries carry
      // whatever value the JSON holds.
      return new AutoValue_CheckedUser(uid, veName, false);
  }

  public static TypeAdapter<CheckedUser> typeAdapter(Gson gson) {
    return new AutoValue_CheckedUser.GsonTypeAdapter(gson);
  }
}
