package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

final class AutoValue_UserTags extends $AutoValue_UserTags {

    public static final Parcelable.Creator<AutoValue_UserTags> CREATOR = new Parcelable.Creator<AutoValue_UserTags>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_UserTags createFromParcel(Parcel in) {
            return new AutoValue_UserTags(
                    in.readArrayList(String.class.getClassLoader()));
        }

        @Override
        public AutoValue_UserTags[] newArray(int size) {
            return new AutoValue_UserTags[size];
        }
    };

    AutoValue_UserTags(ArrayList<String> tags) {
        super(tags);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(tags());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
