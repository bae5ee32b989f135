/*
 * Moves FirstNotice values through Android Parcels as AutoValue_FirstNotice, writing text and then
 * isVoiceChat and reading them back in the same order.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
final class AutoValue_FirstNotice extends $AutoValue_FirstNotice {

  public static final Parcelable.Creator<AutoValue_FirstNotice> CREATOR = new Parcelable.Creator<AutoValue_FirstNotice>() {
    @Override
    public AutoValue_FirstNotice createFromParcel(Parcel in) {
      return new AutoValue_FirstNotice(
          in.readString(),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_FirstNotice[] newArray(int size) {
      return new AutoValue_FirstNotice[size];
    }
  };

  AutoValue_FirstNotice(final String text, final boolean isVoiceChat) {
    super(text, isVoiceChat);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(text());
    // The boolean is stored as int 1 or 0; reading treats only 1 as true.
    dest.writeInt(isVoiceChat() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
