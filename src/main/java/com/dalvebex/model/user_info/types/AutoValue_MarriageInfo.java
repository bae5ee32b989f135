/*
 * Writes a MarriageInfo into a Parcel as its int id and then its desc string. CREATOR reads both
 * back in that order to build a new instance.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MarriageInfo extends $AutoValue_MarriageInfo {
  public static final Parcelable.Creator<AutoValue_MarriageInfo> CREATOR
      = new Parcelable.Creator<AutoValue_MarriageInfo>() {
    @Override
    public AutoValue_MarriageInfo createFromParcel(Parcel in) {
      // Left-to-right argument evaluation makes readInt run before readString, as the write order
      // requires.
      return new AutoValue_MarriageInfo(in.readInt(), in.readString());

    }

    @Override
    public AutoValue_MarriageInfo[] newArray(int size) {
      return new AutoValue_MarriageInfo[size];
    }
  };

  AutoValue_MarriageInfo(int id, String desc) {
    super(id, desc);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeString(desc());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
