/*
 * Adds Android Parcel support to the game exposure value type. writeToParcel writes id, tag, rank,
 * expose and then exp, and CREATOR reads them back in that same order, so both sides must change
 * together.
 */
package com.dalvebex.model.statistic;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_GameExposeInfo extends $AutoValue_GameExposeInfo {

    public static final Parcelable.Creator<AutoValue_GameExposeInfo> CREATOR = new Parcelable.Creator<AutoValue_GameExposeInfo>() {
        @Override
        public AutoValue_GameExposeInfo createFromParcel(Parcel in) {
            return new AutoValue_GameExposeInfo(in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_GameExposeInfo[] newArray(int size) {
            return new AutoValue_GameExposeInfo[size];
        }
    };

    AutoValue_GameExposeInfo(
            String id,
            int tag,
            int rank,
            int expose,
            @Nullable String exp) {
        super(id, tag, rank, expose, exp);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeInt(tag());
        dest.writeInt(rank());
        dest.writeInt(expose());
        // The nullable exp gets an int marker first: 1 means null with nothing after it, and 0
        // means a string follows. createFromParcel reads the marker before deciding whether to
        // read the string.
        if (exp() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(exp());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
