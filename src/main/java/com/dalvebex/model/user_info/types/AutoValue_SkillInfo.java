/*
 * Lets a two-string value type be written to and rebuilt from an Android Parcel as two strings,
 * title first and then desc.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SkillInfo extends $AutoValue_SkillInfo {

    public static final Parcelable.Creator<AutoValue_SkillInfo> CREATOR
            = new Parcelable.Creator<AutoValue_SkillInfo>() {
        @Override
        public AutoValue_SkillInfo createFromParcel(Parcel in) {
            // Reads the two strings in the same order writeToParcel wrote them. Swapping either
            // side would exchange title and desc.
            return new AutoValue_SkillInfo(
                    in.readString(), 
                    in.readString());
        }

        @Override
        public AutoValue_SkillInfo[] newArray(int size) {
            return new AutoValue_SkillInfo[size];
        }
    };

    AutoValue_SkillInfo(String title, String desc) {
        super(title, desc);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title());
        dest.writeString(desc());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
