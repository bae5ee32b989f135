/*
 * Carries one list of user ids and moves it through an Android Parcel. writeToParcel writes the
 * list with writeList and createFromParcel reads it back with readArrayList, with nothing else in
 * the parcel.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_VoiceListData extends $AutoValue_VoiceListData {
    public static final Parcelable.Creator<AutoValue_VoiceListData> CREATOR
            = new Parcelable.Creator<AutoValue_VoiceListData>() {

        @Override
        public AutoValue_VoiceListData createFromParcel(Parcel in) {
            // Long's class loader is passed for the elements, matching the Long ids written by
            // writeList.
            return new AutoValue_VoiceListData(
                    in.readArrayList(Long.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_VoiceListData[] newArray(int size) {
            return new AutoValue_VoiceListData[size];
        }
    };

    AutoValue_VoiceListData(
            List<Long> user_list) {
        super(user_list);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(user_list());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
