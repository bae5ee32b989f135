/*
 * Moves FightData values through Android Parcels as AutoValue_FightData. It writes user_type,
 * user, fight and ai_grade in that order, and CREATOR reads them in the same order; user and fight
 * are nested Parcelables.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
final class AutoValue_FightData extends $AutoValue_FightData {

  public static final Parcelable.Creator<AutoValue_FightData> CREATOR = new Parcelable.Creator<AutoValue_FightData>() {
    @Override
    public AutoValue_FightData createFromParcel(Parcel in) {
      // user_type and ai_grade are each preceded by a flag int, 0 for present and 1 for null; an
      // ai_grade of 3 is stored as 0 then 3, and a null one as just 1.
      return new AutoValue_FightData(
          in.readInt() == 0 ? in.readString() : null,
          in.<MatchUser>readParcelable(MatchUser.class.getClassLoader()),
          in.<Fight>readParcelable(Fight.class.getClassLoader()),
          in.readInt() == 0 ? in.readInt() : null);
    }

    @Override
    public AutoValue_FightData[] newArray(int size) {
      return new AutoValue_FightData[size];
    }
  };

  AutoValue_FightData(final String user_type, final MatchUser user, final Fight fight, final Integer ai_grade) {
    super(user_type, user, fight, ai_grade);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (user_type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(user_type());
    }
    // The nested values are read back with the MatchUser and Fight class loaders.
    dest.writeParcelable(user(), flags);
    dest.writeParcelable(fight(), flags);
    if (ai_grade() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(ai_grade());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
