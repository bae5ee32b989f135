package com.ixnefen.pi_iroom.core;

import com.ixnefen.pi_iroom.data.PlayTargetSpec;
import com.ixnefen.pi_iroom.data.PushTargetSpec;
import com.ixnefen.pi_iroom.data.UsAct;
import java.util.List;
import javax.annotation.Nullable;

abstract class $AutoValue_PIiRoomMessage extends PIiRoomMessage {

  private final int schema;
  private final int reason;
  private final long seq;
  private final long room_id;
  private final int type;
  private final String uid;
  private final String ve_name;
  private final List<PushTargetSpec> push_targets;
  private final List<PlayTargetSpec> play_targets;
  private final List<UsAct> us_acts;
  private final String sroom_id;

  $AutoValue_PIiRoomMessage(
      int schema,
      int reason,
      long seq,
      long room_id,
      int type,
      @Nullable String uid,
      @Nullable String ve_name,
      @Nullable List<PushTargetSpec> push_targets,
      @Nullable List<PlayTargetSpec> play_targets,
      @Nullable List<UsAct> us_acts,
      @Nullable String sroom_id) {
    this.schema = schema;
    this.reason = reason;
    this.seq = seq;
    this.room_id = room_id;
    this.type = type;
    this.uid = uid;
    this.ve_name = ve_name;
    this.push_targets = push_targets;
    this.play_targets = play_targets;
    this.us_acts = us_acts;
    this.sroom_id = sroom_id;
  }

  @Override
  public int schema() {
    return schema;
  }

  @Override
  public int reason() {
    return reason;
  }

  @Override
  public long seq() {
    return seq;
  }

  @Override
  public long room_id() {
    return room_id;
  }

  @Override
  public int type() {
    return type;
  }

  @Nullable
  @Override
  public String uid() {
    return uid;
  }

  @Nullable
  @Override
  public String ve_name() {
    return ve_name;
  }

  @Nullable
  @Override
  public List<PushTargetSpec> push_targets() {
    return push_targets;
  }

  @Nullable
  @Override
  public List<PlayTargetSpec> play_targets() {
    return play_targets;
  }

  @Nullable
  @Override
  public List<UsAct> us_acts() {
    return us_acts;
  }

  @Nullable
  @Override
  public String sroom_id() {
    return sroom_id;
  }

  @Override
  public String toString() {
    return "PIiRoomMessage{"
        + "schema=" + schema + ", "
        + "reason=" + reason + ", "
        + "seq=" + seq + ", "
        + "room_id=" + room_id + ", "
        + "type=" + type + ", "
        + "uid=" + uid + ", "
        + "ve_name=" + ve_name + ", "
        + "push_targets=" + push_targets + ", "
        + "play_targets=" + play_targets + ", "
        + "us_acts=" + us_acts + ", "
        + "sroom_id=" + sroom_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PIiRoomMessage) {
      PIiRoomMessage that = (PIiRoomMessage) o;
      return this.schema == that.schema()
          && this.reason == that.reason()
          && this.seq == that.seq()
          && this.room_id == that.room_id()
          && this.type == that.type()
          && (this.uid == null ? that.uid() == null : this.uid.equals(that.uid()))
          && (this.ve_name == null ? that.ve_name() == null : this.ve_name.equals(that.ve_name()))
          && (this.push_targets == null ? that.push_targets() == null : this.push_targets.equals(that.push_targets()))
          && (this.play_targets == null ? that.play_targets() == null : this.play_targets.equals(that.play_targets()))
          && (this.us_acts == null ? that.us_acts() == null : this.us_acts.equals(that.us_acts()))
          && (this.sroom_id == null ? that.sroom_id() == null : this.sroom_id.equals(that.sroom_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= schema;
    h$ *= 1000003;
    h$ ^= reason;
    h$ *= 1000003;
    h$ ^= (int) ((seq >>> 32) ^ seq);
    h$ *= 1000003;
    h$ ^= (int) ((room_id >>> 32) ^ room_id);
    h$ *= 1000003;
    h$ ^= type;
    h$ *= 1000003;
    h$ ^= (uid == null) ? 0 : uid.hashCode();
    h$ *= 1000003;
    h$ ^= (ve_name == null) ? 0 : ve_name.hashCode();
    h$ *= 1000003;
    h$ ^= (push_targets == null) ? 0 : push_targets.hashCode();
    h$ *= 1000003;
    h$ ^= (play_targets == null) ? 0 : play_targets.hashCode();
    h$ *= 1000003;
    h$ ^= (us_acts == null) ? 0 : us_acts.hashCode();
    h$ *= 1000003;
    h$ ^= (sroom_id == null) ? 0 : sroom_id.hashCode();
    return h$;
  }
}
