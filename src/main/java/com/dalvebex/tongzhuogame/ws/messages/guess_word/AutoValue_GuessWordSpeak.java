/*
 * Makes GuessWordSpeak Parcelable by writing duration, order, user, word and next in a fixed
 * sequence, which CREATOR reads back in the same sequence. The nullable word is preceded by an int
 * flag, so a missing word round-trips as null.
 */
package com.dalvebex.tongzhuogame.ws.messages.guess_word;

import android.os.Parcel;

import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

final class AutoValue_GuessWordSpeak extends $AutoValue_GuessWordSpeak {

    public static final Creator<AutoValue_GuessWordSpeak> CREATOR
            = new Creator<AutoValue_GuessWordSpeak>() {
        @Override
        public AutoValue_GuessWordSpeak createFromParcel(Parcel in) {
            // A flag of 0 means a string follows. Any other flag yields null without reading a
            // string.
            return new AutoValue_GuessWordSpeak(
                    in.readInt(),
                    in.readInt(),
                    in.readParcelable(SenderInfo.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(GuessWordWord.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_GuessWordSpeak[] newArray(int size) {
            return new AutoValue_GuessWordSpeak[size];
        }
    };

    AutoValue_GuessWordSpeak(
            int duration,
            int order,
            SenderInfo user,
            String word,
            GuessWordWord next) {
        super(duration, order, user, word, next);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(duration());
        dest.writeInt(order());
        dest.writeParcelable(user(), flags);
        // Flag 1 marks a null word and writes no string. Flag 0 comes before the text, e.g. word
        // "cat" writes 0 and then "cat".
        if (word() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(word());
        }
        // next goes last, matching its read position in CREATOR.
        dest.writeParcelable(next(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
