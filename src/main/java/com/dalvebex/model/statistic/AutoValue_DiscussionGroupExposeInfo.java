/*
 * Writes DiscussionGroupExposeInfo into an Android Parcel and reads it back through CREATOR. Both
 * sides use the same order: id as long, rank and expose as ints, then type as a string.
 */
package com.dalvebex.model.statistic;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DiscussionGroupExposeInfo extends $AutoValue_DiscussionGroupExposeInfo {
  public static final Parcelable.Creator<AutoValue_DiscussionGroupExposeInfo> CREATOR = new Parcelable.Creator<AutoValue_DiscussionGroupExposeInfo>() {
    @Override
    public AutoValue_DiscussionGroupExposeInfo createFromParcel(Parcel in) {
      // The read order must stay identical to writeToParcel, since a Parcel carries no field
      // names.
      return new AutoValue_DiscussionGroupExposeInfo(
          in.readLong(), 
          in.readInt(), 
          in.readInt(), 
          in.readString());
    }

    @Override
    public AutoValue_DiscussionGroupExposeInfo[] newArray(int size) {
      return new AutoValue_DiscussionGroupExposeInfo[size];
    }
  };

  AutoValue_DiscussionGroupExposeInfo(
      final long id,
      final int rank,
      final int expose,
      final String type) {
    super(id, rank, expose, type);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeInt(rank());
    dest.writeInt(expose());
    // No null flag is written; Parcel.writeString accepts null, and readString then returns null.
    dest.writeString(type());
  }

  /**
   * Returning 0 declares that the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
