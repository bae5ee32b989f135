/*
 * Concrete Parcelable form of AgoraTokenInfo. writeToParcel stores the single token string, and
 * CREATOR reads it back from the same position and rebuilds the object through the constructor,
 * which forwards it to $AutoValue_AgoraTokenInfo.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AgoraTokenInfo extends $AutoValue_AgoraTokenInfo {

    AutoValue_AgoraTokenInfo(final String access_token) {
        super(access_token);
    }

    public static final Parcelable.Creator<AutoValue_AgoraTokenInfo> CREATOR = new Parcelable.Creator<AutoValue_AgoraTokenInfo>() {
        @Override
        public AutoValue_AgoraTokenInfo createFromParcel(Parcel in) {
            return new AutoValue_AgoraTokenInfo(
                    in.readString());
        }

        @Override
        public AutoValue_AgoraTokenInfo[] newArray(int size) {
            return new AutoValue_AgoraTokenInfo[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it, so a null token survives the
        // round trip without a separate flag.
        dest.writeString(access_token());    }

    @Override
    public int describeContents() {
        return 0;
    }


}
