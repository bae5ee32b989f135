/*
 * Makes Stream Parcelable by writing push_url, pull_url and audio_pull_new_url in that order, and
 * reading them back in the same order in CREATOR.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Stream extends $AutoValue_Stream {

    public static final Parcelable.Creator<AutoValue_Stream> CREATOR = new Parcelable.Creator<AutoValue_Stream>() {

        @Override
        public AutoValue_Stream createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, matching the write order; a flag of 0 means a
            // string follows, and any other flag gives null.
            return new AutoValue_Stream(in.readString(), in.readString(), (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_Stream[] newArray(int size) {
            return new AutoValue_Stream[size];
        }

    };

    AutoValue_Stream(
            String push_url,
            String pull_url,
            String audio_pull_new_url) {
        super(
                push_url,
                pull_url,
                audio_pull_new_url);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(push_url());
        out.writeString(pull_url());
        // Flag 1 marks null with no string after it, so the reader knows not to consume a string.
        if (audio_pull_new_url() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(audio_pull_new_url());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
