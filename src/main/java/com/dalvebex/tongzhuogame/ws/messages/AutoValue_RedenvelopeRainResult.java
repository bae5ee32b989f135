/*
 * Parcels a RedenvelopeRainResult as two ints, redenvelope_count and then bind_coins, and CREATOR
 * reads them back in the same order.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;

final class AutoValue_RedenvelopeRainResult extends $AutoValue_RedenvelopeRainResult {

  AutoValue_RedenvelopeRainResult(
      final int redenvelope_count,
      final int bind_coins) {
    super(redenvelope_count, bind_coins);
  }

  public static final Creator<AutoValue_RedenvelopeRainResult> CREATOR
      = new Creator<AutoValue_RedenvelopeRainResult>() {
    @Override
    public AutoValue_RedenvelopeRainResult createFromParcel(Parcel in) {
      // Both values are ints, so swapping their order on only one side would still parse but would
      // exchange the two fields silently.
      return new AutoValue_RedenvelopeRainResult(
          in.readInt(),
          in.readInt()
      );
    }

    @Override
    public AutoValue_RedenvelopeRainResult[] newArray(int size) {
      return new AutoValue_RedenvelopeRainResult[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(redenvelope_count());
    dest.writeInt(bind_coins());
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

}
