/*
 * Moves Fight values through Android Parcels as AutoValue_Fight. It writes id, game_id, room_id
 * and server_url in that order, and CREATOR reads them back in the same order.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
final class AutoValue_Fight extends $AutoValue_Fight {

  public static final Parcelable.Creator<AutoValue_Fight> CREATOR = new Parcelable.Creator<AutoValue_Fight>() {
    @Override
    public AutoValue_Fight createFromParcel(Parcel in) {
      // server_url may be null, so a flag int precedes it: 0 means a string follows and 1 means
      // null, matching writeToParcel.
      return new AutoValue_Fight(
          in.readLong(),
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_Fight[] newArray(int size) {
      return new AutoValue_Fight[size];
    }
  };

  AutoValue_Fight(final long id, final String game_id, final String room_id, final String server_url) {
    super(id, game_id, room_id, server_url);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeString(game_id());
    dest.writeString(room_id());
    if (server_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(server_url());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
