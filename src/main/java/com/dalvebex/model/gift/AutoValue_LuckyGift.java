/*
 * Makes LuckyGift values Parcelable by writing eight values to a Parcel and reading them back
 * through CREATOR. writeToParcel and createFromParcel must stay in step, value for value and in
 * the same order. The nullable strings webp_url and audio_url are each preceded by an int flag: 0
 * means a string follows, 1 means null.
 */
package com.dalvebex.model.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.user_info.types.BasicUser;

final class AutoValue_LuckyGift extends $AutoValue_LuckyGift {

    public static final Parcelable.Creator<AutoValue_LuckyGift> CREATOR = new Parcelable.Creator<AutoValue_LuckyGift>() {
        @SuppressWarnings({"unchecked", "ConstantConditions"})
        @Override
        public AutoValue_LuckyGift createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, which makes these reads follow the write
            // order. For example, a null webp_url was stored as the lone flag 1, so the read gets
            // 1, yields null and reads no string, leaving the next value for to_user.
            return new AutoValue_LuckyGift(
                                            in.readString(),
                                            in.readString(),
                                            in.readInt(),
                                            in.readInt(),
                                            in.readString(),
                                    in.readInt() == 0 ? in.readString() : null,
                                           (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()),
                                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_LuckyGift[] newArray(int size) {
            return new AutoValue_LuckyGift[size];
        }
    };

    AutoValue_LuckyGift(String gift_id, String gift_name, int amount, int level, String icon_url, String webp_url, BasicUser to_user, String audio_url) {
        super(gift_id, gift_name, amount, level, icon_url, webp_url, to_user, audio_url);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gift_id());
        dest.writeString(gift_name());
        dest.writeInt(amount());
        dest.writeInt(level());
        dest.writeString(icon_url());
        if (webp_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(webp_url());
        }
        // to_user is written with its class name so it can be recreated, and the reader passes
        // BasicUser's class loader to locate it.
        dest.writeParcelable(to_user(), flags);
        if (audio_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(audio_url());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
