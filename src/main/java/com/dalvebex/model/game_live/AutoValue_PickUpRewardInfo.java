/*
 * Carries one nested reward record through an Android Parcel so the value can travel in an Intent
 * or Bundle; the creator rebuilds it by reading back the single parcelable that writeToParcel
 * writes.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PickUpRewardInfo extends $AutoValue_PickUpRewardInfo {

    public static final Parcelable.Creator<AutoValue_PickUpRewardInfo> CREATOR
            = new Parcelable.Creator<AutoValue_PickUpRewardInfo>() {
        @Override
        public AutoValue_PickUpRewardInfo createFromParcel(Parcel in) {
            // The RoomRewardInfo class loader lets the parcel resolve the nested type, and a null
            // written by writeParcelable comes back as null.
            return new AutoValue_PickUpRewardInfo(
                    (RoomRewardInfo) in.readParcelable(RoomRewardInfo.class.getClassLoader()));
        }

        @Override
        public AutoValue_PickUpRewardInfo[] newArray(int size) {
            return new AutoValue_PickUpRewardInfo[size];
        }
    };

    AutoValue_PickUpRewardInfo(final RoomRewardInfo online_rewards) {
        super(online_rewards);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.online_rewards(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
