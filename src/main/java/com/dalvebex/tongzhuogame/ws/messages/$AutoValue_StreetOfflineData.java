/*
 * Immutable pair of an offline user's id and a list of user ids, with value-based equals and
 * hashCode over both.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import java.util.List;

abstract class $AutoValue_StreetOfflineData extends StreetOfflineData {
  private final Long offline_uid;
  private final List<Long> user_list;

  $AutoValue_StreetOfflineData(
      Long offline_uid,
      List<Long> user_list) {
    // Both values are rejected with NullPointerException when null, which lets equals and hashCode
    // call them without null checks.
    if (offline_uid == null) {
      throw new NullPointerException("Null offline_uid");
    }
    this.offline_uid = offline_uid;
    if (user_list == null) {
      throw new NullPointerException("Null user_list");
    }
    // The list reference is stored as passed, so later changes the caller makes to that list alter
    // equals and hashCode results.
    this.user_list = user_list;
  }

  @Override
  public Long offline_uid() {
    return offline_uid;
  }

  @Override
  public List<Long> user_list() {
    return user_list;
  }

  @Override
  public String toString() {
    return "StreetOfflineData{"
        + "offline_uid=" + offline_uid + ", "
        + "user_list=" + user_list
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreetOfflineData) {
      StreetOfflineData that = (StreetOfflineData) o;
      // List equality goes element by element in order, so the same ids in a different order do
      // not match.
      return (this.offline_uid.equals(that.offline_uid()))
           && (this.user_list.equals(that.user_list()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= offline_uid.hashCode();
    h *= 1000003;
    h ^= user_list.hashCode();
    return h;
  }

}
