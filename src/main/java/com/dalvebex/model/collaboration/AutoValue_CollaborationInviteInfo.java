/*
 * Gives CollaborationInviteInfo values Parcelable support. It writes collaboration_id, game_id,
 * room_id, game_name, left_time and server_url in that order, and CREATOR reads them back in the
 * same order.
 */
package com.dalvebex.model.collaboration;

import android.os.Parcel;

final class AutoValue_CollaborationInviteInfo extends $AutoValue_CollaborationInviteInfo {

  public static final Creator<AutoValue_CollaborationInviteInfo> CREATOR =
      new Creator<AutoValue_CollaborationInviteInfo>() {
        @Override
        public AutoValue_CollaborationInviteInfo createFromParcel(Parcel in) {
          // Java evaluates these arguments left to right, which keeps the reads aligned with the
          // writes. left_time is a plain int with no flag, while each string reads a flag first
          // and takes the string only when that flag is 0.
          return new AutoValue_CollaborationInviteInfo(
              in.readLong(),
              (in.readInt() == 0) ? in.readString() : null,
              (in.readInt() == 0) ? in.readString() : null,
              (in.readInt() == 0) ? in.readString() : null,
              in.readInt(),
              (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_CollaborationInviteInfo[] newArray(int size) {
          return new AutoValue_CollaborationInviteInfo[size];
        }
      };

  AutoValue_CollaborationInviteInfo(
      final long collaboration_id,
      final String game_id,
      final String room_id,
      final String game_name,
      final int left_time,
      final String server_url) {
    super(collaboration_id, game_id, room_id, game_name, left_time, server_url);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(collaboration_id());
    // For example, a null game_id writes only 1. On reading, that flag is not 0, so game_id
    // becomes null and the next read starts at room_id's flag.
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
    if (game_name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(game_name());
    }
    dest.writeInt(left_time());
    if (server_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(server_url());
    }
  }

}
