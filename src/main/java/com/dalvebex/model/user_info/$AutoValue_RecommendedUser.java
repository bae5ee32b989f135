/*
 * Immutable value holder for a recommended user: id, name, avatar, location, VIP flag, gender,
 * optional voice_url and birthday, and room_live_id. The constructor enforces which reference
 * fields are required, and toString lists every field in constructor order.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.ResultLocation;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_RecommendedUser extends RecommendedUser {

  private final long uid;

  private final String username;

  private final String avatar_url;

  private final ResultLocation location;

  private final boolean is_vip;

  private final int gender;

  private final String voice_url;

  private final ZonedDateTime birthday;

  private final long room_live_id;

  $AutoValue_RecommendedUser(
      long uid,
      String username,
      String avatar_url,
      ResultLocation location,
      boolean is_vip,
      int gender,
      @Nullable String voice_url,
      @Nullable ZonedDateTime birthday,
      long room_live_id) {
    this.uid = uid;
    // username, avatar_url and location must be non-null and fail fast with a NullPointerException
    // naming the field. voice_url and birthday may be null, and the primitive fields need no
    // check.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    if (avatar_url == null) {
      throw new NullPointerException("Null avatar_url");
    }
    this.avatar_url = avatar_url;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    this.is_vip = is_vip;
    this.gender = gender;
    // Nullable fields are stored as given, so their accessors can return null and toString prints
    // them as the text null.
    this.voice_url = voice_url;
    this.birthday = birthday;
    this.room_live_id = room_live_id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public String avatar_url() {
    return avatar_url;
  }

  @Override
  public ResultLocation location() {
    return location;
  }

  @Override
  public boolean is_vip() {
    return is_vip;
  }

  @Override
  public int gender() {
    return gender;
  }

  @Nullable
  @Override
  public String voice_url() {
    return voice_url;
  }

  @Nullable
  @Override
  public ZonedDateTime birthday() {
    return birthday;
  }

  @Override
  public long room_live_id() {
    return room_live_id;
  }

  @Override
  public String toString() {
    // For example, a user with uid 7 and no voice_url prints as RecommendedUser{uid=7, ...,
    // voice_url=null, ...}.
    return "RecommendedUser{"
        + "uid=" + uid + ", "
        + "username=" + username + ", "
        + "avatar_url=" + avatar_url + ", "
        + "location=" + location + ", "
        + "is_vip=" + is_vip + ", "
        + "gender=" + gender + ", "
        + "voice_url=" + voice_url + ", "
        + "birthday=" + birthday + ", "
        + "room_live_id=" + room_live_id
        + "}";
  }

}
