package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RoomActivityInfo extends $AutoValue_RoomActivityInfo {

  public static final Parcelable.Creator<AutoValue_RoomActivityInfo> CREATOR = new Parcelable.Creator<AutoValue_RoomActivityInfo>() {
    @Override
    public AutoValue_RoomActivityInfo createFromParcel(Parcel in) {
      return new AutoValue_RoomActivityInfo(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readLong(),
          in.readInt() == 0 ? in.readLong() : null,
          in.readInt() == 0 ? in.readLong() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readLong(),
          in.readInt());
    }

    @Override
    public AutoValue_RoomActivityInfo[] newArray(int size) {
      return new AutoValue_RoomActivityInfo[size];
    }
  };

  AutoValue_RoomActivityInfo(String id, String icon, String url, long remain_seconds, Long duration_seconds, Long new_duration_seconds, String user_avatar_url, long score, int multiple) {
    super(id, icon, url, remain_seconds, duration_seconds, new_duration_seconds, user_avatar_url, score, multiple);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    if (icon() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(icon());
    }
    if (url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(url());
    }
    dest.writeLong(remain_seconds());
    if (duration_seconds() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(duration_seconds());
    }
    if (new_duration_seconds() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(new_duration_seconds());
    }
    if (user_avatar_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(user_avatar_url());
    }
    dest.writeLong(score());
    dest.writeInt(multiple());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
