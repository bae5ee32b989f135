/*
 * Lets a value of two strings and a list of avatar URL strings travel in an Android Parcel,
 * written and read back in the same fixed order.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ImAnswerInfo extends $AutoValue_ImAnswerInfo {

    AutoValue_ImAnswerInfo(
            final String q_answer,
            final String item,
            final List<String> choose_avatar_urls) {
        super(q_answer, item, choose_avatar_urls);
    }

    public static final Parcelable.Creator<AutoValue_ImAnswerInfo> CREATOR = new Parcelable.Creator<AutoValue_ImAnswerInfo>() {
        @Override
        public AutoValue_ImAnswerInfo createFromParcel(Parcel in) {
            return new AutoValue_ImAnswerInfo(
            in.readString(),
            in.readString(),
            in.readArrayList(String.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_ImAnswerInfo[] newArray(int size) {
            return new AutoValue_ImAnswerInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString encodes null by itself, so these two strings carry no presence marker and
        // readString returns null for them.
        dest.writeString(q_answer());
        dest.writeString(item());
        // writeList stores the size and then the elements, and readArrayList rebuilds them as an
        // ArrayList using the String class loader.
        dest.writeList(choose_avatar_urls());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
