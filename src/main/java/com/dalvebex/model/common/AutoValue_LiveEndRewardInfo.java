/*
 * Parcels a LiveEndRewardInfo as three strings, icon_url, name and unit, followed by the int
 * amount. CREATOR rebuilds it by reading the same four values in that order.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LiveEndRewardInfo extends $AutoValue_LiveEndRewardInfo {

    public static final Parcelable.Creator<AutoValue_LiveEndRewardInfo> CREATOR = new Parcelable.Creator<AutoValue_LiveEndRewardInfo>() {
        @Override
        public AutoValue_LiveEndRewardInfo createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the three readString calls
            // fill icon_url, name and unit in the order writeToParcel wrote them. Reordering
            // either side would swap the strings silently.
            return new AutoValue_LiveEndRewardInfo(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt());
        }

        @Override
        public AutoValue_LiveEndRewardInfo[] newArray(int size) {
            return new AutoValue_LiveEndRewardInfo[size];
        }
    };

    AutoValue_LiveEndRewardInfo(
            String icon_url,
            String name,
            String unit,
            int amount) {
        super(icon_url, name, unit, amount);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon_url());
        dest.writeString(name());
        dest.writeString(unit());
        dest.writeInt(amount());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
