/*
 * Carries a chat text record and copies it to and from an Android Parcel. Each nullable field is
 * written as an int flag, 0 followed by the value or 1 alone for null, and createFromParcel reads
 * the flags and values back in the same sequence. Writing and reading must stay in exact field
 * order, because a Parcel has no keys and one shifted field misreads all the ones after it.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

import game.dalvebex.im.provider.group.EaseUser;

final class AutoValue_Text extends $AutoValue_Text {
    public static final Parcelable.Creator<AutoValue_Text> CREATOR
            = new Parcelable.Creator<AutoValue_Text>() {

        @Override
        public AutoValue_Text createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the reads run in the order
            // writeToParcel wrote: text, seat_id, at_uid, uid, text_v2, target_user.
            return new AutoValue_Text(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    (EaseUser) in.readParcelable(EaseUser.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Text[] newArray(int size) {
            return new AutoValue_Text[size];
        }
    };

    AutoValue_Text(
            String text,
            String seat_id,
            Long at_uid,
            long uid,
            String text_v2,
            EaseUser target_user) {
        super(text, seat_id, at_uid, uid, text_v2, target_user);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (text() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(text());
        }
        if (seat_id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(seat_id());
        }
        if (at_uid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(at_uid());
        }
        // uid is a primitive long and can't be null, so it has no flag.
        dest.writeLong(uid());
        if (text_v2() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(text_v2());
        }
        // writeParcelable records null itself, and the reader restores the user with EaseUser's
        // class loader so the class can be found.
        dest.writeParcelable(target_user(), flags);
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors among the contents.
        return 0;
    }
}
