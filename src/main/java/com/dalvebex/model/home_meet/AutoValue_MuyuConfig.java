/*
 * Parcelable concrete form of MuyuConfig, whose only field is the words list. writeToParcel writes
 * it with writeList, and CREATOR reads it back with readArrayList.
 */
package com.dalvebex.model.home_meet;

import android.os.Parcel;

import java.util.List;

final class AutoValue_MuyuConfig extends $AutoValue_MuyuConfig {

    public static final Creator<AutoValue_MuyuConfig> CREATOR = new Creator<AutoValue_MuyuConfig>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_MuyuConfig createFromParcel(Parcel in) {
            // The String class loader is used to unmarshal the list elements. A null list written
            // by writeList reads back as null.
            return new AutoValue_MuyuConfig(
                in.readArrayList(java.lang.String.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_MuyuConfig[] newArray(int size) {
            return new AutoValue_MuyuConfig[size];
        }
    };

    AutoValue_MuyuConfig(
            final List<String> words) {
        super(words);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(words());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
