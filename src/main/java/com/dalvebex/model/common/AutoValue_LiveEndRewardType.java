/*
 * Parcels a LiveEndRewardType as two nested Parcelable values, game as a LiveRewardInfo and then
 * voice_party as a LiveEndRewardResult. Each value is written and read through its own Parcelable
 * code.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LiveEndRewardType extends $AutoValue_LiveEndRewardType {

    public static final Parcelable.Creator<AutoValue_LiveEndRewardType> CREATOR = new Parcelable.Creator<AutoValue_LiveEndRewardType>() {
        @Override
        public AutoValue_LiveEndRewardType createFromParcel(Parcel in) {
            // Each readParcelable uses the class loader of the type expected at that position. The
            // order must therefore match writeToParcel: game first, voice_party second.
            return new AutoValue_LiveEndRewardType(
                    in.readParcelable(LiveRewardInfo.class.getClassLoader()),
                    in.readParcelable(LiveEndRewardResult.class.getClassLoader()));
        }

        @Override
        public AutoValue_LiveEndRewardType[] newArray(int size) {
            return new AutoValue_LiveEndRewardType[size];
        }
    };

    AutoValue_LiveEndRewardType(
            LiveRewardInfo game,
            LiveEndRewardResult voice_party) {
        super(game, voice_party);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(game(), flags);
        dest.writeParcelable(voice_party(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
