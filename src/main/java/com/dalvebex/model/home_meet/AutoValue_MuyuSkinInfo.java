/*
 * Parcelable concrete form of MuyuSkinInfo, which carries skin_id, name and icon_url.
 * writeToParcel and CREATOR move the three strings in the same fixed order.
 */
package com.dalvebex.model.home_meet;

import android.os.Parcel;

final class AutoValue_MuyuSkinInfo extends $AutoValue_MuyuSkinInfo {

    public static final Creator<AutoValue_MuyuSkinInfo> CREATOR = new Creator<AutoValue_MuyuSkinInfo>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_MuyuSkinInfo createFromParcel(Parcel in) {
            // Reads skin_id, name and icon_url in that order to mirror writeToParcel. A null
            // string written there reads back as null.
            return new AutoValue_MuyuSkinInfo(
                in.readString(),
                in.readString(),
                in.readString()
            );
        }

        @Override
        public AutoValue_MuyuSkinInfo[] newArray(int size) {
            return new AutoValue_MuyuSkinInfo[size];
        }
    };

    AutoValue_MuyuSkinInfo(
            final String skin_id,
            final String name,
            final String icon_url) {
        super(skin_id, name, icon_url);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skin_id());
        dest.writeString(name());
        dest.writeString(icon_url());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
