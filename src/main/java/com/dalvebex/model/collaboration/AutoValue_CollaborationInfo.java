/*
 * Makes CollaborationInfo values Parcelable. writeToParcel flattens the six fields, and CREATOR
 * rebuilds an instance by reading them back in the same sequence.
 */
package com.dalvebex.model.collaboration;

import android.os.Parcel;

final class AutoValue_CollaborationInfo extends $AutoValue_CollaborationInfo {

  /**
   * Reads id, then type, uid, game_id, room_id and server_url. Each nullable string is preceded by
   * an int flag: 0 means a string follows, and any other value means null, with nothing more read
   * for that field.
   */
  public static final Creator<AutoValue_CollaborationInfo> CREATOR =
      new Creator<AutoValue_CollaborationInfo>() {
        @Override
        public AutoValue_CollaborationInfo createFromParcel(Parcel in) {
          return new AutoValue_CollaborationInfo(
              in.readLong(),
              (in.readInt() == 0) ? in.readString() : null,
              in.readLong(),
              (in.readInt() == 0) ? in.readString() : null,
              (in.readInt() == 0) ? in.readString() : null,
              (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_CollaborationInfo[] newArray(int size) {
          return new AutoValue_CollaborationInfo[size];
        }
      };

  AutoValue_CollaborationInfo(
      final long id,
      final String type,
      final long uid,
      final String game_id,
      final String room_id,
      final String server_url) {
    super(id, type, uid, game_id, room_id, server_url);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    // The flag must be written before the string so the reader knows whether to read one; for a
    // null type only 1 is written. Reordering any write without changing createFromParcel in the
    // same way shifts every later read.
    if (type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(type());
    }
    dest.writeLong(uid());
    if (game_id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(game_id());
    }
    if (room_id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(room_id());
    }
    if (server_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(server_url());
    }
  }

}
