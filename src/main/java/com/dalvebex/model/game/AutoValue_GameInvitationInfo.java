/*
 * Makes the three-string invitation record Parcelable. writeToParcel writes name, game_id and url
 * in that order, and CREATOR reads them back in the same order into the constructor, so both sides
 * must change together.
 */
package com.dalvebex.model.game;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GameInvitationInfo extends $AutoValue_GameInvitationInfo {
  AutoValue_GameInvitationInfo(
      String name,
      String game_id,
      String url) {
    super(name, game_id, url);
  }

  public static final Parcelable.Creator<AutoValue_GameInvitationInfo> CREATOR = new Parcelable.Creator<AutoValue_GameInvitationInfo>() {
    @Override
    public AutoValue_GameInvitationInfo createFromParcel(Parcel in) {
      return new AutoValue_GameInvitationInfo(
          in.readString(),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_GameInvitationInfo[] newArray(int size) {
      return new AutoValue_GameInvitationInfo[size];
    }
  };

  @Override
  public int describeContents() {
    // No file descriptors are written, so the contents flag is 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(name());
    parcel.writeString(game_id());
    parcel.writeString(url());
  }
}
