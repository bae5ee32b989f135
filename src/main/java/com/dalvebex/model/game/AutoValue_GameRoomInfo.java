/*
 * Holds two room ids and lets them travel through a Parcel as two longs, live_room_id first and
 * voice_room_id second. CREATOR reads them back in that order, so swapping either pair of calls
 * would silently exchange the two ids.
 */
package com.dalvebex.model.game;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GameRoomInfo extends $AutoValue_GameRoomInfo {

    AutoValue_GameRoomInfo(
            long live_room_id,
            long voice_room_id) {
        super(live_room_id, voice_room_id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(live_room_id());
        dest.writeLong(voice_room_id());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_GameRoomInfo> CREATOR
            = new Parcelable.Creator<AutoValue_GameRoomInfo>() {
        @Override
        public AutoValue_GameRoomInfo createFromParcel(Parcel in) {
            return new AutoValue_GameRoomInfo(
                    in.readLong(),
                    in.readLong()
            );
        }

        @Override
        public AutoValue_GameRoomInfo[] newArray(int size) {
            return new AutoValue_GameRoomInfo[size];
        }
    };
}
