/*
 * Makes VipInfo Parcelable by writing its twelve values in a fixed order and reading them back in
 * CREATOR. Each of the three nullable strings is preceded by a marker int. The list and the nested
 * VipLevelInfo use Parcel's own list and parcelable calls.
 */
package com.dalvebex.model.vip;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_VipInfo extends $AutoValue_VipInfo {

    public static final Parcelable.Creator<AutoValue_VipInfo> CREATOR
            = new Parcelable.Creator<AutoValue_VipInfo>() {
        @Override
        public AutoValue_VipInfo createFromParcel(Parcel in) {
            // The order must match writeToParcel field for field. Each string is guarded by its
            // marker: 0 means a string follows, anything else means null with no string read.
            // Booleans come back true only for 1.
            return new AutoValue_VipInfo(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readLong(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readArrayList(String.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readFloat(),
                    in.readInt(),
                    in.readParcelable(VipLevelInfo.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_VipInfo[] newArray(int size) {
            return new AutoValue_VipInfo[size];
        }
    };

    AutoValue_VipInfo(String expire_at, String time_remaining, String vip_icon_url, int vip_level,
                      long uid, boolean username_cool, boolean username_gold, List<String> username_effect,
                      boolean is_vip, float vip_icon_scale, int vip_score, VipLevelInfo vip_level_info) {
        super(expire_at, time_remaining, vip_icon_url, vip_level, uid, username_cool, username_gold, username_effect,
                is_vip, vip_icon_scale, vip_score, vip_level_info);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker 1 means null, and no string is written after it. The reader depends on this
        // pairing to stay aligned.
        if (expire_at() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(expire_at());
        }
        if (time_remaining() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(time_remaining());
        }
        if (vip_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(vip_icon_url());
        }
        dest.writeInt(vip_level());
        dest.writeLong(uid());
        dest.writeInt(username_cool() ? 1 : 0);
        dest.writeInt(username_gold() ? 1 : 0);
        // The list carries no marker here. writeList and readArrayList encode the elements
        // themselves.
        dest.writeList(username_effect());
        dest.writeInt(is_vip() ? 1 : 0);
        dest.writeFloat(vip_icon_scale());
        dest.writeInt(vip_score());
        // The nested VipLevelInfo is written with writeParcelable, so readParcelable can locate
        // its CREATOR. The caller's flags are passed through.
        dest.writeParcelable(vip_level_info(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
