/*
 * Stores the six values of one new-friend record and returns each unchanged from an accessor
 * overriding NewFriendRecord. This class defines no equals or hashCode of its own; it adds only a
 * toString.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_NewFriendRecord extends NewFriendRecord {

  private final long id;
  private final long uid;
  private final long friend_uid;
  private final int status;
  private final NewFriendRecord.Person user;
  private final String channel;

  $AutoValue_NewFriendRecord(
      long id,
      long uid,
      long friend_uid,
      int status,
      @Nullable NewFriendRecord.Person user,
      @Nullable String channel) {
    this.id = id;
    this.uid = uid;
    this.friend_uid = friend_uid;
    this.status = status;
    this.user = user;
    this.channel = channel;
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

  @Nullable
  @Override
  public NewFriendRecord.Person user() {
    return user;
  }

  @Nullable
  @Override
  public String channel() {
    return channel;
  }

  @Override
  public String toString() {
    // Null user or channel print as "null", and user is printed through its own toString.
    return "NewFriendRecord{"
        + "id=" + id + ", "
        + "uid=" + uid + ", "
        + "friend_uid=" + friend_uid + ", "
        + "status=" + status + ", "
        + "user=" + user + ", "
        + "channel=" + channel
        + "}";
  }

}
