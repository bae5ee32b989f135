/*
 * Parcelable implementation for a relation letter with an id, a name, an icon URL and a day count;
 * CREATOR reads the four values in the order writeToParcel writes them.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UserRelationLetter extends $AutoValue_UserRelationLetter {

    public static final Parcelable.Creator<AutoValue_UserRelationLetter> CREATOR = new Parcelable.Creator<AutoValue_UserRelationLetter>() {
        @Override
        public AutoValue_UserRelationLetter createFromParcel(Parcel in) {
            return new AutoValue_UserRelationLetter(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_UserRelationLetter[] newArray(int size) {
            return new AutoValue_UserRelationLetter[size];
        }
    };

    AutoValue_UserRelationLetter(
            String id,
            String name,
            String icon_url,
            int days) {
        super(id, name, icon_url, days);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(name());
        dest.writeString(icon_url());
        // days is written last, after the three strings.
        dest.writeInt(days());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
