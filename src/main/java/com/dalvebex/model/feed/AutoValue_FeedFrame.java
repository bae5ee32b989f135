package com.dalvebex.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FeedFrame extends $AutoValue_FeedFrame {

  public static final Parcelable.Creator<AutoValue_FeedFrame> CREATOR = new Parcelable.Creator<AutoValue_FeedFrame>() {
    @Override
    public AutoValue_FeedFrame createFromParcel(Parcel in) {
      return new AutoValue_FeedFrame(
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt());
    }

    @Override
    public AutoValue_FeedFrame[] newArray(int size) {
      return new AutoValue_FeedFrame[size];
    }
  };

  AutoValue_FeedFrame(String id, String name, String color, String banner, String icon, String description, int coin_amount, int vip_level) {
    super(id, name, color, banner, icon, description, coin_amount, vip_level);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    dest.writeString(color());
    dest.writeString(banner());
    dest.writeString(icon());
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(description());
    }
    dest.writeInt(coin_amount());
    dest.writeInt(vip_level());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
