/*
 * Concrete Parcelable form of AllSeatLuckyGiftResult. writeToParcel writes the gift list with
 * Parcel.writeList, and CREATOR reads it back with readArrayList, passing the result to the
 * $AutoValue_AllSeatLuckyGiftResult constructor.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.gift.LuckyGift;

import java.util.List;

final class AutoValue_AllSeatLuckyGiftResult extends $AutoValue_AllSeatLuckyGiftResult {

    AutoValue_AllSeatLuckyGiftResult(final List<LuckyGift> all_seat_lucky_gift) {
        super(all_seat_lucky_gift);
    }

    public static final Parcelable.Creator<AutoValue_AllSeatLuckyGiftResult> CREATOR = new Parcelable.Creator<AutoValue_AllSeatLuckyGiftResult>() {
        @Override
        public AutoValue_AllSeatLuckyGiftResult createFromParcel(Parcel in) {
            // readArrayList needs LuckyGift's class loader to recreate the elements that writeList
            // stored; the rebuilt list is always an ArrayList, whatever list type was written.
            return new AutoValue_AllSeatLuckyGiftResult(
                    in.readArrayList(LuckyGift.class.getClassLoader()));
        }

        @Override
        public AutoValue_AllSeatLuckyGiftResult[] newArray(int size) {
            return new AutoValue_AllSeatLuckyGiftResult[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records a null list as length -1, and readArrayList turns that back into null.
        dest.writeList(all_seat_lucky_gift());   }

    @Override
    public int describeContents() {
        return 0;
    }


}
