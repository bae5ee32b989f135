/*
 * Moves DouDiZhuData values through Android Parcels as AutoValue_DouDiZhuData. writeToParcel
 * stores the id, the room id and the list of other users in that order, and CREATOR reads them
 * back in the same order, so both sides must change together.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DouDiZhuData extends $AutoValue_DouDiZhuData {

  public static final Parcelable.Creator<AutoValue_DouDiZhuData> CREATOR
    = new Parcelable.Creator<AutoValue_DouDiZhuData>() {
    @Override
    public AutoValue_DouDiZhuData createFromParcel(Parcel in) {
      // Java evaluates these arguments left to right, which keeps the reads in write order; the
      // list is rebuilt with MatchUser's class loader.
      return new AutoValue_DouDiZhuData(
        in.readLong(),
        in.readString(),
        in.readArrayList(MatchUser.class.getClassLoader()));
    }

    @Override
    public AutoValue_DouDiZhuData[] newArray(int size) {
      return new AutoValue_DouDiZhuData[size];
    }
  };

  AutoValue_DouDiZhuData(
    final long doudizhu_id,
    final String room_id,
    final List<MatchUser> other_users) {
    super(doudizhu_id, room_id, other_users);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(doudizhu_id());
    dest.writeString(room_id());
    dest.writeList(other_users());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
