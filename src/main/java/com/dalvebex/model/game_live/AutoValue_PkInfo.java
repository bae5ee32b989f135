/*
 * Flattens a title, an end time in seconds and a list of rank entries into a Parcel, then rebuilds
 * them in the same order: string, int, list.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_PkInfo extends $AutoValue_PkInfo {

    public static final Parcelable.Creator<AutoValue_PkInfo> CREATOR = new Parcelable.Creator<AutoValue_PkInfo>() {
        @Override
        public AutoValue_PkInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads run in exactly the order
            // writeToParcel writes; changing the order on only one side shifts every later value.
            return new AutoValue_PkInfo(
                    in.readString(), 
                    in.readInt(),
                    in.readArrayList(PkRankData.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_PkInfo[] newArray(int size) {
            return new AutoValue_PkInfo[size];
        }
    };

    AutoValue_PkInfo(final String title, final int end_seconds, final List<PkRankData> rank_list) {
        super(title, end_seconds, rank_list);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title());
        dest.writeInt(this.end_seconds());
        dest.writeList(this.rank_list());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
