/*
 * Makes the invitation code value Parcelable by writing it as a single long and rebuilding it from
 * that long through CREATOR.
 */
package com.dalvebex.model.invite;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_InviteInfo extends $AutoValue_InviteInfo {

  AutoValue_InviteInfo(
      long invitation_code) {
    super(invitation_code);
  }

  public static final Parcelable.Creator<AutoValue_InviteInfo> CREATOR = new Parcelable.Creator<AutoValue_InviteInfo>() {
    @Override
    public AutoValue_InviteInfo[] newArray(int size) {
      return new AutoValue_InviteInfo[size];
    }

    @Override
    public AutoValue_InviteInfo createFromParcel(Parcel in) {
      // Must read exactly what writeToParcel writes, one long, or any later data in the parcel
      // would be misread.
      return new AutoValue_InviteInfo(in.readLong());
    }
  };

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(invitation_code());
  }
}
