/*
 * Immutable seat record whose five fields are all optional and stored without checks, so each
 * accessor may return null. status and voice_status are boxed Integers, so an unset value reads as
 * null rather than 0, and callers must check before unboxing.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.BasicUser;

abstract class $$AutoValue_SeatInfo extends SeatInfo {

  private final String seat_id;

  private final BasicUser user;

  private final Integer status;

  private final Long uid;

  private final Integer voice_status;

  $$AutoValue_SeatInfo(
      @Nullable String seat_id,
      @Nullable BasicUser user,
      @Nullable Integer status,
      @Nullable Long uid,
      @Nullable Integer voice_status) {
    this.seat_id = seat_id;
    this.user = user;
    this.status = status;
    this.uid = uid;
    this.voice_status = voice_status;
  }

  @Nullable
  @Override
  public String seat_id() {
    return seat_id;
  }

  @Nullable
  @Override
  public BasicUser user() {
    return user;
  }

  @Nullable
  @Override
  public Integer status() {
    return status;
  }

  @Nullable
  @Override
  public Long uid() {
    return uid;
  }

  @Nullable
  @Override
  public Integer voice_status() {
    return voice_status;
  }

  @Override
  public String toString() {
    // String concatenation prints null for any absent field, so a record with nothing set renders
    // as SeatInfo{seat_id=null, user=null, status=null, uid=null, voice_status=null}.
    return "SeatInfo{"
        + "seat_id=" + seat_id + ", "
        + "user=" + user + ", "
        + "status=" + status + ", "
        + "uid=" + uid + ", "
        + "voice_status=" + voice_status
        + "}";
  }

}
