/*
 * Makes the level record Parcelable by writing its five ints and one boolean in a fixed order,
 * which CREATOR reads back in the same order. Reordering either side alone would shift values into
 * the wrong fields.
 */
package com.dalvebex.model.game;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GameLevelInfo extends $AutoValue_GameLevelInfo {
  AutoValue_GameLevelInfo(
      int level,
      int experience_point,
      int level_experience_point_line,
      int prev_level_experience_point_line,
      int incr_experience_point,
      boolean can_incr_game_experience_point) {
    super(level, experience_point, level_experience_point_line, prev_level_experience_point_line, incr_experience_point, can_incr_game_experience_point);
  }

  public static final Parcelable.Creator<AutoValue_GameLevelInfo> CREATOR = new Parcelable.Creator<AutoValue_GameLevelInfo>() {
    @Override
    public AutoValue_GameLevelInfo createFromParcel(Parcel in) {
      // The boolean travels as an int: writeToParcel writes 1 for true and 0 for false, and here
      // only 1 reads back as true.
      return new AutoValue_GameLevelInfo(
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_GameLevelInfo[] newArray(int size) {
      return new AutoValue_GameLevelInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(level());
    parcel.writeInt(experience_point());
    parcel.writeInt(level_experience_point_line());
    parcel.writeInt(prev_level_experience_point_line());
    parcel.writeInt(incr_experience_point());
    parcel.writeInt(can_incr_game_experience_point() ? 1 : 0);
  }
}
