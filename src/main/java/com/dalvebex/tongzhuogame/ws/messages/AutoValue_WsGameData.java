/*
 * Carries one game id string and moves it through an Android Parcel, writing it in writeToParcel
 * and reading it back in createFromParcel as the only value.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WsGameData extends $AutoValue_WsGameData {
    public static final Parcelable.Creator<AutoValue_WsGameData> CREATOR
            = new Parcelable.Creator<AutoValue_WsGameData>() {

        @Override
        public AutoValue_WsGameData createFromParcel(Parcel in) {
            return new AutoValue_WsGameData(
                    in.readString()
            );
        }

        @Override
        public AutoValue_WsGameData[] newArray(int size) {
            return new AutoValue_WsGameData[size];
        }
    };

    AutoValue_WsGameData(
            String game_id) {
        super(game_id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single value in the parcel; there is no null flag, so null handling rests on
        // writeString and readString.
        dest.writeString(game_id());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
