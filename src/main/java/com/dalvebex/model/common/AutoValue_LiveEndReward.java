/*
 * Lets a LiveEndReward travel in a Parcel as its single nested LiveEndRewardType, which writes and
 * reads itself through its own Parcelable code.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LiveEndReward extends $AutoValue_LiveEndReward {

    public static final Parcelable.Creator<AutoValue_LiveEndReward> CREATOR = new Parcelable.Creator<AutoValue_LiveEndReward>() {
        @Override
        public AutoValue_LiveEndReward createFromParcel(Parcel in) {
            // The LiveEndRewardType class loader lets readParcelable find the nested class when
            // unparcelling.
            return new AutoValue_LiveEndReward(
                    in.readParcelable(LiveEndRewardType.class.getClassLoader()));
        }

        @Override
        public AutoValue_LiveEndReward[] newArray(int size) {
            return new AutoValue_LiveEndReward[size];
        }
    };

    AutoValue_LiveEndReward(
            LiveEndRewardType room_reward) {
        super(room_reward);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed through unchanged, so the nested value sees the same write context.
        dest.writeParcelable(room_reward(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
