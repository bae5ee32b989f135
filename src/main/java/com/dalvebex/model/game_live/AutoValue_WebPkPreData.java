package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WebPkPreData extends $AutoValue_WebPkPreData {

  public static final Parcelable.Creator<AutoValue_WebPkPreData> CREATOR = new Parcelable.Creator<AutoValue_WebPkPreData>() {
    @Override
    public AutoValue_WebPkPreData createFromParcel(Parcel in) {
      return new AutoValue_WebPkPreData(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt(),
          in.readInt());
    }

    @Override
    public AutoValue_WebPkPreData[] newArray(int size) {
      return new AutoValue_WebPkPreData[size];
    }
  };

  AutoValue_WebPkPreData(String title, String brief, String type, String start_at_txt, int rank_fighting_remaining, int rank_displaying_remaining, int mode) {
    super(title, brief, type, start_at_txt, rank_fighting_remaining, rank_displaying_remaining, mode);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    if (brief() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(brief());
    }
    if (type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(type());
    }
    if (start_at_txt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(start_at_txt());
    }
    dest.writeInt(rank_fighting_remaining());
    dest.writeInt(rank_displaying_remaining());
    dest.writeInt(mode());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
