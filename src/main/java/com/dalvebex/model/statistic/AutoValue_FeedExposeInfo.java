/*
 * Writes FeedExposeInfo into an Android Parcel as id, rank, expose and loc, and CREATOR reads them
 * back in that order. It is also the concrete type the JSON adapter builds.
 */
package com.dalvebex.model.statistic;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FeedExposeInfo extends $AutoValue_FeedExposeInfo {
  public static final Parcelable.Creator<AutoValue_FeedExposeInfo> CREATOR = new Parcelable.Creator<AutoValue_FeedExposeInfo>() {
    @Override
    public AutoValue_FeedExposeInfo createFromParcel(Parcel in) {
      // The reads mirror writeToParcel one for one. Adding a field requires changing both places
      // in the same position.
      return new AutoValue_FeedExposeInfo(
          in.readString(), 
          in.readInt(), 
          in.readInt(), 
          in.readInt());
    }

    @Override
    public AutoValue_FeedExposeInfo[] newArray(int size) {
      return new AutoValue_FeedExposeInfo[size];
    }
  };

  AutoValue_FeedExposeInfo(
      final String id,
      final int rank,
      final int expose,
      final int loc) {
    super(id, rank, expose, loc);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The string id is written without a flag, relying on Parcel's own null handling.
    dest.writeString(id());
    dest.writeInt(rank());
    dest.writeInt(expose());
    dest.writeInt(loc());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
