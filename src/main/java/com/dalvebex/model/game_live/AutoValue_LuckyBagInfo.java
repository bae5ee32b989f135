/*
 * Makes LuckyBagInfo parcelable so it can pass between Android components. writeToParcel writes
 * the two longs, bag_record_id then remain_seconds, and CREATOR reads them back in that same order
 * into a new instance.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LuckyBagInfo extends $AutoValue_LuckyBagInfo {

    public static final Parcelable.Creator<AutoValue_LuckyBagInfo> CREATOR = new Parcelable.Creator<AutoValue_LuckyBagInfo>() {
        @Override
        public AutoValue_LuckyBagInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readLong becomes bag_record_id
            // and the second becomes remain_seconds, matching the order in writeToParcel.
            return new AutoValue_LuckyBagInfo(
                    in.readLong(),
                    in.readLong());
        }

        @Override
        public AutoValue_LuckyBagInfo[] newArray(int size) {
            return new AutoValue_LuckyBagInfo[size];
        }
    };

    AutoValue_LuckyBagInfo(
            final long bag_record_id,
            final long remain_seconds) {
        super(bag_record_id, remain_seconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(bag_record_id());
        dest.writeLong(remain_seconds());
    }
}
