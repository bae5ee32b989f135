/*
 * Makes VipLevelInfo Parcelable by writing its two VipLevelScore values as nested parcelables and
 * reading them back in the same order.
 */
package com.dalvebex.model.vip;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VipLevelInfo extends $AutoValue_VipLevelInfo {

    public static final Parcelable.Creator<AutoValue_VipLevelInfo> CREATOR
            = new Parcelable.Creator<AutoValue_VipLevelInfo>() {
        @Override
        public AutoValue_VipLevelInfo createFromParcel(Parcel in) {
            // Both reads use VipLevelScore's class loader and must stay in last_level, then
            // next_level order to match writeToParcel.
            return new AutoValue_VipLevelInfo(
                    in.readParcelable(VipLevelScore.class.getClassLoader()),
                    in.readParcelable(VipLevelScore.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_VipLevelInfo[] newArray(int size) {
            return new AutoValue_VipLevelInfo[size];
        }
    };

    AutoValue_VipLevelInfo(VipLevelScore last_level, VipLevelScore next_level) {
        super(last_level, next_level);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each score is written with writeParcelable, which lets readParcelable on the other side
        // resolve AutoValue_VipLevelScore's CREATOR.
        dest.writeParcelable(last_level(), flags);
        dest.writeParcelable(next_level(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
