/*
 * Parcels an OnMicUser as one string, its avatar URL; createFromParcel and writeToParcel must stay
 * in step if fields are added.
 */
package com.dalvebex.model.video;

import android.os.Parcel;

final class AutoValue_OnMicUser extends $AutoValue_OnMicUser {
  public static final Creator<AutoValue_OnMicUser> CREATOR = new Creator<AutoValue_OnMicUser>() {
    @Override public AutoValue_OnMicUser createFromParcel(Parcel in) {
      return new AutoValue_OnMicUser(in.readString());
    }

    @Override public AutoValue_OnMicUser[] newArray(int size) {
      return new AutoValue_OnMicUser[size];
    }
  };

  AutoValue_OnMicUser(
      final String avatar_url) {
    super(avatar_url);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(avatar_url());
  }

  @Override public int describeContents() {
    return 0;
  }
}
