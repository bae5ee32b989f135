/*
 * Makes GuessWordInfo Parcelable. writeToParcel stores user, order and score in that sequence, and
 * CREATOR reads them back in the same sequence to rebuild an instance.
 */
package com.dalvebex.tongzhuogame.ws.messages.guess_word;

import android.os.Parcel;

import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

final class AutoValue_GuessWordInfo extends $AutoValue_GuessWordInfo {

    public static final Creator<AutoValue_GuessWordInfo> CREATOR
            = new Creator<AutoValue_GuessWordInfo>() {
        @Override
        public AutoValue_GuessWordInfo createFromParcel(Parcel in) {
            // The read order must match writeToParcel exactly, because reordering either side
            // shifts every later field.
            return new AutoValue_GuessWordInfo(
                    in.readParcelable(SenderInfo.class.getClassLoader()),
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_GuessWordInfo[] newArray(int size) {
            return new AutoValue_GuessWordInfo[size];
        }
    };

    AutoValue_GuessWordInfo(
            SenderInfo user,
            int order,
            int score) {
        super(user, order, score);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The user is written first as a nested Parcelable, with the same flags passed through.
        dest.writeParcelable(user(), flags);
        dest.writeInt(order());
        dest.writeInt(score());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
