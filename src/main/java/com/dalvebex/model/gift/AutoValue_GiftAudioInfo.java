/*
 * Lets a GiftAudioInfo of two nullable strings travel through an Android Parcel. writeToParcel
 * writes gift_id and then audio_url, and CREATOR reads them back in that same order to rebuild the
 * object.
 */
package com.dalvebex.model.gift;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_GiftAudioInfo extends $AutoValue_GiftAudioInfo {

    /**
     * Parcel values carry no names, so createFromParcel must read the strings in exactly the order
     * writeToParcel writes them. Swapping either side swaps the two fields.
     */
    public static final Parcelable.Creator<AutoValue_GiftAudioInfo> CREATOR = new Parcelable.Creator<AutoValue_GiftAudioInfo>() {
        @Override
        public AutoValue_GiftAudioInfo createFromParcel(Parcel in) {
            return new AutoValue_GiftAudioInfo(
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_GiftAudioInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new AutoValue_GiftAudioInfo[size];
        }
    };

    AutoValue_GiftAudioInfo(
            @Nullable String gift_id,
            @Nullable String audio_url) {
        super(gift_id, audio_url);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gift_id());
        dest.writeString(audio_url());
    }

    @Override
    public int describeContents() {
        // 0 marks that the parcel holds no file descriptors, only the two strings.
        return 0;
    }

}
