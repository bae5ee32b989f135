/*
 * Flattens a BasicUser, a RingGift, two int counters and a nested CpHomeInfo into a Parcel and
 * rebuilds them. Nested objects go through writeParcelable and come back through readParcelable
 * with each type's class loader. The two ints are written raw, so the read sequence in CREATOR
 * must match writeToParcel field for field.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.types.BasicUser;

final class AutoValue_CpUserInfo extends $AutoValue_CpUserInfo {

    public static final Parcelable.Creator<AutoValue_CpUserInfo> CREATOR = new Parcelable.Creator<AutoValue_CpUserInfo>() {
        @Override
        public AutoValue_CpUserInfo createFromParcel(Parcel in) {
            // The read order is cp_user, ring_info, cp_days, love_level, then home decoration. A
            // null nested object written by writeParcelable reads back as null, so no separate
            // null markers are needed.
            return new AutoValue_CpUserInfo(
                (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()),
                (RingGift) in.readParcelable(RingGift.class.getClassLoader()),
                in.readInt(),
                in.readInt(),
                (CpHomeInfo) in.readParcelable(CpHomeInfo.class.getClassLoader()));
        }

        @Override
        public AutoValue_CpUserInfo[] newArray(int size) {
            return new AutoValue_CpUserInfo[size];
        }
    };

    AutoValue_CpUserInfo(
        BasicUser cp_user,
        RingGift ring_info,
        int cp_days,
        int love_level,
        CpHomeInfo cpHomeDecoration) {
        super(cp_user, ring_info, cp_days, love_level, cpHomeDecoration);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cp_user(), flags);
        dest.writeParcelable(this.ring_info(), flags);
        dest.writeInt(this.cp_days());
        dest.writeInt(this.love_level());
        dest.writeParcelable(this.cp_home_decoration(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
