/*
 * Carries a voice clip URL and its length in seconds and moves them through an Android Parcel. The
 * string is written before the int and read back in that same order; the URL has no null flag, so
 * it relies on the Parcel string calls for null.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VoiceData extends $AutoValue_VoiceData {
    public static final Parcelable.Creator<AutoValue_VoiceData> CREATOR
            = new Parcelable.Creator<AutoValue_VoiceData>() {

            @Override
            public AutoValue_VoiceData createFromParcel(Parcel in) {
                return new AutoValue_VoiceData(
                        in.readString(),
                        in.readInt()
                );
            }

            @Override
            public AutoValue_VoiceData[] newArray(int size) {
                return new AutoValue_VoiceData[size];
            }
        };

    AutoValue_VoiceData(
            String voice_url,
            int seconds) {
        super(voice_url, seconds);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The URL goes first, matching the readString that opens createFromParcel.
        dest.writeString(voice_url());
        dest.writeInt(seconds());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
