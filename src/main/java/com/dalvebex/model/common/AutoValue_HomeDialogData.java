package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_HomeDialogData extends $AutoValue_HomeDialogData {

  public static final Parcelable.Creator<AutoValue_HomeDialogData> CREATOR = new Parcelable.Creator<AutoValue_HomeDialogData>() {
    @Override
    public AutoValue_HomeDialogData createFromParcel(Parcel in) {
      return new AutoValue_HomeDialogData(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readFloat());
    }

    @Override
    public AutoValue_HomeDialogData[] newArray(int size) {
      return new AutoValue_HomeDialogData[size];
    }
  };

  AutoValue_HomeDialogData(String id, String background_url, String to_url, float pic_scale) {
    super(id, background_url, to_url, pic_scale);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    if (background_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(background_url());
    }
    if (to_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(to_url());
    }
    dest.writeFloat(pic_scale());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
