/*
 * Moves a FamilyData through an Android Parcel. writeToParcel writes one boolean and then four
 * optional values, and CREATOR reads them back in that same order.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FamilyData extends $AutoValue_FamilyData {

    AutoValue_FamilyData(boolean is_custom_icon,
                         String icon,
                         String title,
                         String level,
                         Float icon_scale) {
        super(is_custom_icon, icon, title, level, icon_scale);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as the int 1 or 0 and is read back by comparing it with 1.
        dest.writeInt(is_custom_icon() ? 1 : 0);
        // Each optional value starts with a flag int. A flag of 1 stands alone for null, and a
        // flag of 0 is followed by the value.
        if (icon() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(icon());
        }
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        if (level() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(level());
        }
        if (icon_scale() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The null check above keeps the unboxing of icon_scale from ever meeting a null.
            dest.writeFloat(icon_scale());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_FamilyData> CREATOR = new Parcelable.Creator<AutoValue_FamilyData>() {
        @Override
        public AutoValue_FamilyData createFromParcel(Parcel in) {
            // The conditional boxes the float branch to Float, so a flag of 1 gives null instead
            // of failing.
            return new AutoValue_FamilyData(
                    in.readInt() == 1,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readFloat() : null
            );
        }

        @Override
        public AutoValue_FamilyData[] newArray(int size) {
            return new AutoValue_FamilyData[size];
        }
    };
}
