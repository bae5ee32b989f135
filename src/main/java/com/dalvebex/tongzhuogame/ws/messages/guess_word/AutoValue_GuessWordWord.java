/*
 * Makes GuessWordWord Parcelable by writing label, word and duration in that order, which CREATOR
 * reads back in the same order.
 */
package com.dalvebex.tongzhuogame.ws.messages.guess_word;

import android.os.Parcel;

final class AutoValue_GuessWordWord extends $AutoValue_GuessWordWord {

    public static final Creator<AutoValue_GuessWordWord> CREATOR
            = new Creator<AutoValue_GuessWordWord>() {
        @Override
        public AutoValue_GuessWordWord createFromParcel(Parcel in) {
            // Fields must be read in the same int, string, int order that writeToParcel used.
            return new AutoValue_GuessWordWord(
                    in.readInt(),
                    in.readString(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_GuessWordWord[] newArray(int size) {
            return new AutoValue_GuessWordWord[size];
        }
    };

    AutoValue_GuessWordWord(
            int label,
            String word,
            int duration) {
        super(label, word, duration);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(label());
        // word is written with no presence flag, unlike the word in GuessWordSpeak.
        // Parcel.writeString encodes null itself.
        dest.writeString(word());
        dest.writeInt(duration());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
