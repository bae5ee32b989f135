/*
 * Carries four int counts as an Android Parcelable: writeToParcel writes the online, fighting, win
 * and lose counts, and CREATOR reads them back in that same order to rebuild the object.
 */
package com.dalvebex.model.knockout.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_KnockoutSyncData extends $AutoValue_KnockoutSyncData {

    public static final Parcelable.Creator<AutoValue_KnockoutSyncData> CREATOR = new Parcelable.Creator<AutoValue_KnockoutSyncData>() {
        @Override
        public AutoValue_KnockoutSyncData createFromParcel(Parcel in) {
            // These reads must stay in the order writeToParcel writes, because a Parcel has no
            // field names and a swap would silently exchange two counts.
            return new AutoValue_KnockoutSyncData(
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public AutoValue_KnockoutSyncData[] newArray(int size) {
            return new AutoValue_KnockoutSyncData[size];
        }
    };

    AutoValue_KnockoutSyncData(
            final int online_count,
            final int fighting_count,
            final int win_count,
            final int lose_count) {
        super(online_count, fighting_count, win_count, lose_count);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(online_count());
        dest.writeInt(fighting_count());
        dest.writeInt(win_count());
        dest.writeInt(lose_count());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

}
