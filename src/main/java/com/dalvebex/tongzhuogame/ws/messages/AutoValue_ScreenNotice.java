/*
 * Parcel form of ScreenNotice: writeToParcel stores the single screen_txt string, and CREATOR
 * rebuilds an instance from it.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ScreenNotice extends $AutoValue_ScreenNotice {

    public static final Parcelable.Creator<AutoValue_ScreenNotice> CREATOR
            = new Parcelable.Creator<AutoValue_ScreenNotice>() {
        @Override
        public AutoValue_ScreenNotice createFromParcel(Parcel in) {
            // Reads the one string from the position where writeToParcel wrote it, so adding a
            // field means changing both sides in the same order.
            return new AutoValue_ScreenNotice(in.readString());
        }

        @Override
        public AutoValue_ScreenNotice[] newArray(int size) {
            return new AutoValue_ScreenNotice[size];
        }
    };

    AutoValue_ScreenNotice(String screen_txt) {
        super(screen_txt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(screen_txt());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
