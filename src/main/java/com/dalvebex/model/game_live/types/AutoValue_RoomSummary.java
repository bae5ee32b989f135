/*
 * Parcels a RoomSummary as its five fields in a fixed order, id, uid, recommend, position and
 * is_reduction, with createFromParcel reading them back in that same order.
 */
package com.dalvebex.model.game_live.types;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_RoomSummary extends $AutoValue_RoomSummary {

  public static final Parcelable.Creator<AutoValue_RoomSummary> CREATOR = new Parcelable.Creator<AutoValue_RoomSummary>() {
    @Override
    public AutoValue_RoomSummary createFromParcel(Parcel in) {
      // id needs no null flag: readString returns null when writeString was given null.
      String id = in.readString();
      long uid = in.readLong();
      int recommend = in.readInt();
      int position = in.readInt();
      int isReduction = in.readInt();
      return new AutoValue_RoomSummary(id, uid, recommend, position, isReduction);
    }

    @Override
    public AutoValue_RoomSummary[] newArray(int size) {
      return new AutoValue_RoomSummary[size];
    }
  };

  AutoValue_RoomSummary(
      @Nullable String id,
      long uid,
      int recommend,
      int position,
      int is_reduction) {
    super(id, uid, recommend, position, is_reduction);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This write order must stay identical to the read order in CREATOR.
    dest.writeString(id());
    dest.writeLong(uid());
    dest.writeInt(recommend());
    dest.writeInt(position());
    dest.writeInt(is_reduction());
  }
}
