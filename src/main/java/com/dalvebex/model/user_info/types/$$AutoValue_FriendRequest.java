/*
 * Holds an unchangeable friend-request record of four numbers, id, uid, friend_uid and status, set
 * once by the constructor and exposed through accessors that override FriendRequest. No value is
 * checked, so zero, negative ids and any status int are stored as given.
 */
package com.dalvebex.model.user_info.types;

abstract class $$AutoValue_FriendRequest extends FriendRequest {

  private final long id;
  private final long uid;
  private final long friend_uid;
  private final int status;

  $$AutoValue_FriendRequest(
      long id,
      long uid,
      long friend_uid,
      int status) {
    this.id = id;
    this.uid = uid;
    this.friend_uid = friend_uid;
    this.status = status;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public long friend_uid() {
    return friend_uid;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public String toString() {
    return "FriendRequest{"
        + "id=" + id + ", "
        + "uid=" + uid + ", "
        + "friend_uid=" + friend_uid + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FriendRequest) {
      FriendRequest that = (FriendRequest) o;
      // Compares all four values with ==. Any FriendRequest subclass holding the same numbers is
      // equal.
      return (this.id == that.id())
          && (this.uid == that.uid())
          && (this.friend_uid == that.friend_uid())
          && (this.status == that.status());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each long is folded by XORing its high and low halves, and mixed with the same
    // multiply-and-XOR steps.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= (int) ((friend_uid >>> 32) ^ friend_uid);
    h *= 1000003;
    h ^= status;
    return h;
  }

}
