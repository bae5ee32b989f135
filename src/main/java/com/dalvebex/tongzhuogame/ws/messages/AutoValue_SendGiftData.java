/*
 * Carries a gift-send record across Android Parcels. writeToParcel writes the seven fields in a
 * fixed order and CREATOR reads them back in the same order, so the two sequences must stay in
 * step. Only webp_url gets a null check: an int flag comes first, 0 meaning a string follows and 1
 * meaning null.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SendGiftData extends $AutoValue_SendGiftData {

    AutoValue_SendGiftData(
            final String gift_id,
            final String icon_url,
            final int coin_amount,
            final String description,
            final int combo,
            final long to_uid,
            final String webp_url) {
        super(gift_id, icon_url, coin_amount, description, combo, to_uid, webp_url);
    }

    public static final Parcelable.Creator<AutoValue_SendGiftData> CREATOR = new Parcelable.Creator<AutoValue_SendGiftData>() {
        @Override
        public AutoValue_SendGiftData createFromParcel(Parcel in) {
            // Arguments are read in exactly the write order; the final int flag decides whether
            // webp_url is read or set to null.
            return new AutoValue_SendGiftData(
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    in.readInt(),
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_SendGiftData[] newArray(int size) {
            return new AutoValue_SendGiftData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gift_id());
        dest.writeString(icon_url());
        dest.writeInt(coin_amount());
        dest.writeString(description());
        dest.writeInt(combo());
        dest.writeLong(to_uid());
        // For webp_url "a.webp" the parcel gets 0 and then the string; for null it gets only 1.
        if (webp_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(webp_url());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }
}
