/*
 * Final Parcelable subclass of $AutoValue_CharmInfo that writes its single long score to a Parcel
 * and rebuilds an instance from it through CREATOR.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CharmInfo extends $AutoValue_CharmInfo {
    AutoValue_CharmInfo(final long score) {
        super(score);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one long is written, so createFromParcel must make exactly one readLong call to
        // keep the Parcel position aligned for whatever follows.
        dest.writeLong(this.score());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_CharmInfo> CREATOR = new Parcelable.Creator<AutoValue_CharmInfo>() {
        @Override
        public AutoValue_CharmInfo createFromParcel(Parcel in) {
            return new AutoValue_CharmInfo(
                    in.readLong()
            );
        }

        @Override
        public AutoValue_CharmInfo[] newArray(int size) {
            return new AutoValue_CharmInfo[size];
        }
    };

}
