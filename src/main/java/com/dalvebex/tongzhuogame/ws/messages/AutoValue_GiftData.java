/*
 * Carries a gift event's fourteen values across an Android Parcel. writeToParcel lays them out in
 * a fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence to rebuild
 * the object through the package-private constructor, which hands everything to the superclass.
 * Every string except gift_id is preceded by an int flag: 1 means null, and 0 means a string
 * follows. A null is therefore stored without a string slot. A change to the order or flags on one
 * side must be made on the other too, or every later field is read from the wrong position.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.gift.LuckyGift;

import java.util.List;

final class AutoValue_GiftData extends $AutoValue_GiftData {

    public static final Parcelable.Creator<AutoValue_GiftData> CREATOR = new Parcelable.Creator<AutoValue_GiftData>() {
        @Override
        public AutoValue_GiftData createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so each read call takes the next
            // parcel slot in the order writeToParcel wrote it. A flag of 1 yields null without
            // reading a string.
            return new AutoValue_GiftData(in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    (SenderInfo) in.readParcelable(SenderInfo.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (LuckyGift) in.readParcelable(LuckyGift.class.getClassLoader()),
                    in.readArrayList(LuckyGift.class.getClassLoader()),
                    in.readArrayList(LuckyGift.class.getClassLoader()),
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_GiftData[] newArray(int size) {
            return new AutoValue_GiftData[size];
        }
    };

    AutoValue_GiftData(
            final String gift_id,
            final String gift_name,
            final String icon_url,
            final String description,
            final int combo,
            final SenderInfo to_user,
            final String webp_url,
            final LuckyGift luckyGift,
            final List<LuckyGift> luckyGifts,
            final List<LuckyGift> allSeatLuckyGift,
            final long receive_at,
            final String type,
            final String audio_url,
            final String chat_message) {
        super(gift_id, gift_name, icon_url, description, combo, to_user, webp_url, luckyGift, luckyGifts, allSeatLuckyGift, receive_at, type, audio_url, chat_message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // gift_id has no null flag; it relies on writeString and readString carrying a null
        // between them.
        dest.writeString(gift_id());
        // Example: a null gift_name writes only the int 1. The reader sees 1, skips readString,
        // and goes straight to icon_url's flag.
        if (gift_name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(gift_name());
        }
        if (icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(icon_url());
        }
        if (description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }
        dest.writeInt(combo());
        // to_user and lucky_gift use writeParcelable, which records the class name so
        // readParcelable can find the creator; a null value also round-trips through this pair.
        dest.writeParcelable(to_user(), flags);
        if (webp_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(webp_url());
        }
        dest.writeParcelable(lucky_gift(), flags);
        // writeList tags each element with its type, which is what readArrayList expects on the
        // other side.
        dest.writeList(multi_lucky_gift());
        dest.writeList(all_seat_lucky_gift());
        dest.writeLong(receive_at());
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type());
        }
        if (audio_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(audio_url());
        }
        if (chat_message() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(chat_message());
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel contents hold no file descriptors.
        return 0;
    }
}
