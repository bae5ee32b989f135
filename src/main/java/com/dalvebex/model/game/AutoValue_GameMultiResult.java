/*
 * Makes the multi-result record Parcelable. game_id, the two longs and the result list are written
 * in that order, and CREATOR reads them back in the same order.
 */
package com.dalvebex.model.game;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_GameMultiResult extends $AutoValue_GameMultiResult {
  AutoValue_GameMultiResult(
      String game_id,
      long game_room_id,
      long round_id,
      List<MultiResultData> result) {
    super(game_id, game_room_id, round_id, result);
  }

  /**
   * The suppression covers readArrayList, which returns a raw ArrayList that is passed in as
   * List<MultiResultData>. The MultiResultData class loader lets the parcel rebuild the list's
   * elements.
   */
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<AutoValue_GameMultiResult> CREATOR = new Parcelable.Creator<AutoValue_GameMultiResult>() {
    @Override
    public AutoValue_GameMultiResult createFromParcel(Parcel in) {
      return new AutoValue_GameMultiResult(
          in.readString(),
          in.readLong(),
          in.readLong(),
          in.readArrayList(MultiResultData.class.getClassLoader()));
    }

    @Override
    public AutoValue_GameMultiResult[] newArray(int size) {
      return new AutoValue_GameMultiResult[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(game_id());
    parcel.writeLong(game_room_id());
    parcel.writeLong(round_id());
    parcel.writeList(result());
  }
}
