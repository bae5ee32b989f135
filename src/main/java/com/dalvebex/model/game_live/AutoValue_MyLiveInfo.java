/*
 * Parcels a MyLiveInfo value whose only content is its nested RoomInfo, written with
 * writeParcelable and read back by CREATOR with readParcelable.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MyLiveInfo extends $AutoValue_MyLiveInfo {

    public static final Parcelable.Creator<AutoValue_MyLiveInfo> CREATOR = new Parcelable.Creator<AutoValue_MyLiveInfo>() {
        @Override
        public AutoValue_MyLiveInfo createFromParcel(Parcel in) {
            // RoomInfo's class loader is passed so readParcelable can resolve the class name
            // stored ahead of the nested object's data.
            return new AutoValue_MyLiveInfo(
                    in.readParcelable(RoomInfo.class.getClassLoader()));
        }

        @Override
        public AutoValue_MyLiveInfo[] newArray(int size) {
            return new AutoValue_MyLiveInfo[size];
        }
    };

    AutoValue_MyLiveInfo(
            final RoomInfo room_info) {
        super(room_info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(room_info(), flags);
    }
}
