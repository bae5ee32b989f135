/*
 * Makes VipLevelScore Parcelable by writing the level string and the score int, then reading them
 * back in that order.
 */
package com.dalvebex.model.vip;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VipLevelScore extends $AutoValue_VipLevelScore {

    public static final Parcelable.Creator<AutoValue_VipLevelScore> CREATOR
            = new Parcelable.Creator<AutoValue_VipLevelScore>() {
        @Override
        public AutoValue_VipLevelScore createFromParcel(Parcel in) {
            // The level is read before the score because writeToParcel writes them in that order.
            return new AutoValue_VipLevelScore(
                    in.readString(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_VipLevelScore[] newArray(int size) {
            return new AutoValue_VipLevelScore[size];
        }
    };

    AutoValue_VipLevelScore(String level, int score) {
        super(level, score);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The level is written directly with writeString, with no marker int.
        dest.writeString(level());
        dest.writeInt(score());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
