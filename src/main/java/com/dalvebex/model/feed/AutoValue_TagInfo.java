package com.dalvebex.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TagInfo extends $AutoValue_TagInfo {

  public static final Parcelable.Creator<AutoValue_TagInfo> CREATOR = new Parcelable.Creator<AutoValue_TagInfo>() {
    @Override
    public AutoValue_TagInfo createFromParcel(Parcel in) {
      return new AutoValue_TagInfo(
          in.readLong(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt());
    }

    @Override
    public AutoValue_TagInfo[] newArray(int size) {
      return new AutoValue_TagInfo[size];
    }
  };

  AutoValue_TagInfo(long id, String tag, String banner_url, String desc, int feed_count) {
    super(id, tag, banner_url, desc, feed_count);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeString(tag());
    if (banner_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(banner_url());
    }
    if (desc() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(desc());
    }
    dest.writeInt(feed_count());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
