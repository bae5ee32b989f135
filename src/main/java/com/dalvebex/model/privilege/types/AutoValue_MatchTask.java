/*
 * Concrete MatchTask that also serves as an Android Parcelable. It writes each flag as an int, 1
 * or 0, and reads them back in the same order through CREATOR.
 */
package com.dalvebex.model.privilege.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MatchTask extends $AutoValue_MatchTask {

  AutoValue_MatchTask(
      boolean voice_feed,
      boolean personal_info) {
    super(voice_feed, personal_info);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel _dest, int _flags) {
    // The two ints must stay in the order createFromParcel reads them: voice_feed first, then
    // personal_info.
    _dest.writeInt(voice_feed() ? 1 : 0);
    _dest.writeInt(personal_info() ? 1 : 0);
  }

  public static final Parcelable.Creator<AutoValue_MatchTask> CREATOR
      = new Parcelable.Creator<AutoValue_MatchTask>() {
    @Override
    public AutoValue_MatchTask createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so the first int read becomes voice_feed; any value
      // other than 1 reads back as false.
      return new AutoValue_MatchTask(
        in.readInt() == 1,
        in.readInt() == 1
      );
    }

    @Override
    public AutoValue_MatchTask[] newArray(int size) {
      return new AutoValue_MatchTask[size];
    }
  };
}
