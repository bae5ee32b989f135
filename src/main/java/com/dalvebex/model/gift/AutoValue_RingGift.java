/*
 * Makes RingGift values Parcelable by writing eight values to a Parcel and reading them back
 * through CREATOR in the same order. The nullable strings webp_url and description are each
 * preceded by an int flag: 0 means a string follows, 1 means null with nothing after it. Any field
 * added to one side must be added at the same position on the other.
 */
package com.dalvebex.model.gift;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RingGift extends $AutoValue_RingGift {

    public static final Parcelable.Creator<AutoValue_RingGift> CREATOR = new Parcelable.Creator<AutoValue_RingGift>() {
        @SuppressWarnings({"unchecked", "ConstantConditions"})
        @Override
        public AutoValue_RingGift createFromParcel(Parcel in) {
            // Argument expressions run left to right, so each flag is read immediately before its
            // string. The three plain ints are rank_score, love_score and remainder, in that
            // order.
            return new AutoValue_RingGift(
                                            in.readString(),
                                            in.readString(),
                                            in.readString(),
                                    in.readInt() == 0 ? in.readString() : null,
                                            in.readInt(),
                                            in.readInt(),
                                            in.readInt(),
                                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_RingGift[] newArray(int size) {
            return new AutoValue_RingGift[size];
        }
    };

    AutoValue_RingGift(String ring_id, String name, String icon_url, String webp_url, int rank_score, int love_score, int remainder, String description) {
        super(ring_id, name, icon_url, webp_url, rank_score, love_score, remainder, description);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ring_id());
        dest.writeString(name());
        dest.writeString(icon_url());
        // A null webp_url is stored as the lone flag 1, so the reader gets null without consuming
        // a string and stays aligned for rank_score.
        if (webp_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(webp_url());
        }
        dest.writeInt(rank_score());
        dest.writeInt(love_score());
        dest.writeInt(remainder());
        if (description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
