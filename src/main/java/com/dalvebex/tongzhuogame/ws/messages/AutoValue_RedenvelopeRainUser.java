/*
 * Parcels a RedenvelopeRainUser as a long uid, a string username and two int counters, in that
 * order; CREATOR reads them back in the same order.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;

final class AutoValue_RedenvelopeRainUser extends $AutoValue_RedenvelopeRainUser {

  AutoValue_RedenvelopeRainUser(
      final long uid,
      final String username,
      final int redenvelope_count,
      final int bind_coins) {
    super(uid, username, redenvelope_count, bind_coins);
  }

  public static final Creator<AutoValue_RedenvelopeRainUser> CREATOR
      = new Creator<AutoValue_RedenvelopeRainUser>() {
    @Override
    public AutoValue_RedenvelopeRainUser createFromParcel(Parcel in) {
      return new AutoValue_RedenvelopeRainUser(
          in.readLong(),
          in.readString(),
          in.readInt(),
          in.readInt()
      );
    }

    @Override
    public AutoValue_RedenvelopeRainUser[] newArray(int size) {
      return new AutoValue_RedenvelopeRainUser[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(uid());
    // Both ints are written after the string, so the reader must consume the string first to stay
    // aligned.
    dest.writeString(username());
    dest.writeInt(redenvelope_count());
    dest.writeInt(bind_coins());
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

}
