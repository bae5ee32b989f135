/*
 * Immutable user identity made of a uid and an optional veName, serialized by a Gson adapter that
 * writes veName under the key ve_name.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixnefen.pi_iroom.utils.TextUtils;

import javax.annotation.Nullable;

@AutoValue
public abstract class User {

  public static User create(String uid, String veName) {
    return new AutoValue_User(uid, veName);
  }

  /**
   * Accepts null, so a possibly absent user can be tested without a prior null check; a user whose
   * uid is empty also counts as empty.
   */
  public static boolean isEmpty(User user) {
    return user == null || TextUtils.isEmpty(user.uid());
  }

  public static TypeAdapter<User> typeAdapter(Gson gson) {
    return new AutoValue_User.GsonTypeAdapter(gson);
  }

  public abstract String uid();

  @SerializedName("ve_name")
  @Nullable
  public abstract String veName();

}
