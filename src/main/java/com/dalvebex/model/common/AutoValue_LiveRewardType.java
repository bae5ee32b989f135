/*
 * Parcels a LiveRewardType as two LiveRewardInfo values, game then voice_party, each using
 * LiveRewardInfo's own parcel format.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LiveRewardType extends $AutoValue_LiveRewardType {

    public static final Parcelable.Creator<AutoValue_LiveRewardType> CREATOR = new Parcelable.Creator<AutoValue_LiveRewardType>() {
        @Override
        public AutoValue_LiveRewardType createFromParcel(Parcel in) {
            // Both reads use the LiveRewardInfo class loader. Because the two fields share a type,
            // swapping the order on one side would exchange game and voice_party without any
            // error.
            return new AutoValue_LiveRewardType(
                    in.readParcelable(LiveRewardInfo.class.getClassLoader()),
                    in.readParcelable(LiveRewardInfo.class.getClassLoader()));
        }

        @Override
        public AutoValue_LiveRewardType[] newArray(int size) {
            return new AutoValue_LiveRewardType[size];
        }
    };

    AutoValue_LiveRewardType(
            LiveRewardInfo game,
            LiveRewardInfo voice_party) {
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
