/*
 * Writes a reward entry into an Android Parcel and reads it back in the same field order. Optional
 * strings carry a leading int flag: 0 followed by the value, or 1 for null. The three boolean
 * fields are stored as ints of 1 or 0, the two durations as longs, and the multiplier as a final
 * int.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RoomRewardInfo extends $AutoValue_RoomRewardInfo {

    public static final Parcelable.Creator<AutoValue_RoomRewardInfo> CREATOR
            = new Parcelable.Creator<AutoValue_RoomRewardInfo>() {
        @Override
        public AutoValue_RoomRewardInfo createFromParcel(Parcel in) {
            // The argument order mirrors writeToParcel: three optional strings, can_pick,
            // remain_seconds, online_duration, the two card flags, two more optional strings, then
            // multiple_times. Example: a reward with only bag_name null is written as flag 0 plus
            // the id, then the single int 1, so the reader returns null for bag_name and reads the
            // icon flag next.
            return new AutoValue_RoomRewardInfo(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readLong(),
                    in.readLong(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt());
        }

        @Override
        public AutoValue_RoomRewardInfo[] newArray(int size) {
            return new AutoValue_RoomRewardInfo[size];
        }
    };

    AutoValue_RoomRewardInfo(
            final String bag_id, 
            final String bag_name, 
            final String bag_icon_url, 
            final boolean can_pick, 
            final long remain_seconds, 
            final long online_duration, 
            final boolean pick_need_upgrade_card, 
            final boolean is_buy_upgrade_card,
            final String desc,
            final String desc_icon_url,
            final int multiple_times) {
        super(bag_id, bag_name, bag_icon_url, can_pick, remain_seconds, online_duration, pick_need_upgrade_card,
                is_buy_upgrade_card, desc, desc_icon_url, multiple_times);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written before the string so the reader knows whether to call readString at
        // all.
        if (this.bag_id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.bag_id());
        }
        if (this.bag_name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.bag_name());
        }
        if (this.bag_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.bag_icon_url());
        }
        dest.writeInt(this.can_pick() ? 1 : 0);
        // remain_seconds and online_duration stay longs on both sides; reading either with readInt
        // would misalign every later field.
        dest.writeLong(this.remain_seconds());
        dest.writeLong(this.online_duration());
        dest.writeInt(this.pick_need_upgrade_card() ? 1 : 0);
        dest.writeInt(this.is_buy_upgrade_card() ? 1 : 0);
        if (this.desc() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.desc());
        }
        if (this.desc_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.desc_icon_url());
        }
        dest.writeInt(this.multiple_times());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
