/*
 * Holds a room id, an optional receiver uid, and a required message and sender uid in final fields
 * set once by the constructor. Equality, hashing and toString are all derived from these four
 * values.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

 abstract class $AutoValue_GameVoiceRoomData extends GameVoiceRoomData {

  private final long room_id;
  private final String receiver_uid;
  private final String message;
  private final String sender_uid;

  /**
   * Throws NullPointerException when message or sender_uid is null, so equals and hashCode call
   * methods on them without checks; only receiver_uid may be null.
   */
  $AutoValue_GameVoiceRoomData(
      long room_id,
      @Nullable String receiver_uid,
      String message,
      String sender_uid) {
    this.room_id = room_id;
    this.receiver_uid = receiver_uid;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (sender_uid == null) {
      throw new NullPointerException("Null sender_uid");
    }
    this.sender_uid = sender_uid;
  }

  @Override
  public long room_id() {
    return room_id;
  }

  @Nullable
  @Override
  public String receiver_uid() {
    return receiver_uid;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String sender_uid() {
    return sender_uid;
  }

  @Override
  public String toString() {
    return "GameVoiceRoomData{"
        + "room_id=" + room_id + ", "
        + "receiver_uid=" + receiver_uid + ", "
        + "message=" + message + ", "
        + "sender_uid=" + sender_uid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GameVoiceRoomData and compares through its accessors, so another subclass
    // holding equal values counts as equal.
    if (o instanceof GameVoiceRoomData) {
      GameVoiceRoomData that = (GameVoiceRoomData) o;
      return (this.room_id == that.room_id())
           && ((this.receiver_uid == null) ? (that.receiver_uid() == null) : this.receiver_uid.equals(that.receiver_uid()))
           && (this.message.equals(that.message()))
           && (this.sender_uid.equals(that.sender_uid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing, so the same values in
    // another field order give a different hash.
    long h = 1;
    h *= 1000003;
    // Folds the high 32 bits into the low ones so both halves affect the final int; for room_id
    // 0x100000005 the low 32 bits become 1 ^ 5 = 4.
    h ^= (room_id >>> 32) ^ room_id;
    h *= 1000003;
    h ^= (receiver_uid == null) ? 0 : this.receiver_uid.hashCode();
    h *= 1000003;
    h ^= this.message.hashCode();
    h *= 1000003;
    h ^= this.sender_uid.hashCode();
    // The cast keeps the low 32 bits, which depend only on the low 32 bits of each mixed-in value.
    return (int) h;
  }

}
