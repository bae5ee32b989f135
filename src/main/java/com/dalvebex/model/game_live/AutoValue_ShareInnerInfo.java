package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ShareInnerInfo extends $AutoValue_ShareInnerInfo {

  public static final Parcelable.Creator<AutoValue_ShareInnerInfo> CREATOR = new Parcelable.Creator<AutoValue_ShareInnerInfo>() {
    @Override
    public AutoValue_ShareInnerInfo createFromParcel(Parcel in) {
      return new AutoValue_ShareInnerInfo(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readLong(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readLong(),
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readLong(),
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_ShareInnerInfo[] newArray(int size) {
      return new AutoValue_ShareInnerInfo[size];
    }
  };

  AutoValue_ShareInnerInfo(String title, String icon_url, long room_id, String type, String url, String name, long uid, int memeber_count, String item_id, String innerPath, String qrPath, long theater_id, String gameId) {
    super(title, icon_url, room_id, type, url, name, uid, memeber_count, item_id, innerPath, qrPath, theater_id, gameId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    if (icon_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(icon_url());
    }
    dest.writeLong(room_id());
    if (type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(type());
    }
    if (url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(url());
    }
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    dest.writeLong(uid());
    dest.writeInt(memeber_count());
    if (item_id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(item_id());
    }
    if (innerPath() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(innerPath());
    }
    if (qrPath() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(qrPath());
    }
    dest.writeLong(theater_id());
    if (gameId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(gameId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
