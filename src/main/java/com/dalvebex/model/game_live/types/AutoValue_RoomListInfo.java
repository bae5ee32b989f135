/*
 * Parcels a room list made of three lists: recommendation of RoomInfo, then list and
 * recommend_list of RoomSummary. writeToParcel writes them in that order and createFromParcel
 * reads them back in the same order, because a Parcel keeps no field names.
 */
package com.dalvebex.model.game_live.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.game_live.RoomInfo;

import java.util.List;

final class AutoValue_RoomListInfo extends $AutoValue_RoomListInfo {

  public static final Parcelable.Creator<AutoValue_RoomListInfo> CREATOR = new Parcelable.Creator<AutoValue_RoomListInfo>() {
    @Override
    public AutoValue_RoomListInfo createFromParcel(Parcel in) {
      // Each list's elements are rebuilt with that element type's class loader, and a list written
      // as null comes back as null.
      List<RoomInfo> recommendation = in.readArrayList(RoomInfo.class.getClassLoader());
      List<RoomSummary> list = in.readArrayList(RoomSummary.class.getClassLoader());
      List<RoomSummary> recommendList = in.readArrayList(RoomSummary.class.getClassLoader());
      return new AutoValue_RoomListInfo(recommendation, list, recommendList);
    }

    @Override
    public AutoValue_RoomListInfo[] newArray(int size) {
      return new AutoValue_RoomListInfo[size];
    }
  };

  AutoValue_RoomListInfo(
      List<RoomInfo> recommendation,
      List<RoomSummary> list,
      List<RoomSummary> recommend_list) {
    super(recommendation, list, recommend_list);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(recommendation());
    dest.writeList(list());
    dest.writeList(recommend_list());
  }
}
