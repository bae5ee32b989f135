/*
 * Parcels a LiveEndRewardResult as a list of LiveEndRewardInfo followed by the long point_amount.
 * writeList stores the elements, and CREATOR reads the list back before the long, matching the
 * write order.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_LiveEndRewardResult extends $AutoValue_LiveEndRewardResult {

    public static final Parcelable.Creator<AutoValue_LiveEndRewardResult> CREATOR = new Parcelable.Creator<AutoValue_LiveEndRewardResult>() {
        // readArrayList returns an untyped ArrayList, hence the suppressed unchecked warning. The
        // LiveEndRewardInfo class loader lets each parcelled element be resolved to its class.
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_LiveEndRewardResult createFromParcel(Parcel in) {
            return new AutoValue_LiveEndRewardResult(
                    in.readArrayList(LiveEndRewardInfo.class.getClassLoader()),
                    in.readLong());
        }

        @Override
        public AutoValue_LiveEndRewardResult[] newArray(int size) {
            return new AutoValue_LiveEndRewardResult[size];
        }
    };

    AutoValue_LiveEndRewardResult(
            List<LiveEndRewardInfo> rewards,
            long point_amount) {
        super(rewards, point_amount);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(rewards());
        dest.writeLong(point_amount());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
