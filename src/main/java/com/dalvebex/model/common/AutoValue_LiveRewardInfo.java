/*
 * Parcels a LiveRewardInfo field by field, encoding the boolean as an int and placing an int null
 * marker before each of the three strings so that null survives the round trip. CREATOR reads the
 * same sequence back: each marker, and then the string only if the marker is 0.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LiveRewardInfo extends $AutoValue_LiveRewardInfo {

    public static final Parcelable.Creator<AutoValue_LiveRewardInfo> CREATOR = new Parcelable.Creator<AutoValue_LiveRewardInfo>() {
        @Override
        public AutoValue_LiveRewardInfo createFromParcel(Parcel in) {
            return new AutoValue_LiveRewardInfo(
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt());
        }

        @Override
        public AutoValue_LiveRewardInfo[] newArray(int size) {
            return new AutoValue_LiveRewardInfo[size];
        }
    };

    AutoValue_LiveRewardInfo(
            boolean has_reward,
            String icon_url,
            String notice_icon_url,
            int notice_icon_height,
            String guide_txt,
            int icon_height) {
        super(has_reward, icon_url, notice_icon_url, notice_icon_height, guide_txt, icon_height);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(has_reward() ? 1 : 0);
        // A null writes only the marker 1, while a value writes 0 and then the string. For
        // icon_url null and notice_icon_url "a", the parcel gets 1, then 0 and "a", for those two
        // fields.
        if (icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(icon_url());
        }
        if (notice_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(notice_icon_url());
        }
        dest.writeInt(notice_icon_height());
        if (guide_txt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(guide_txt());
        }
        dest.writeInt(icon_height());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
