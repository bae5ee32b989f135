/*
 * Parcels a PartyUserInfo value. uid, username, avatar_url and gender are written directly. The
 * four nullable fields each get an int marker first, 1 for null and 0 when a value follows.
 * CREATOR reads the markers and values in the same order.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PartyUserInfo extends $AutoValue_PartyUserInfo {

    public static final Parcelable.Creator<AutoValue_PartyUserInfo> CREATOR = new Parcelable.Creator<AutoValue_PartyUserInfo>() {
        @Override
        public AutoValue_PartyUserInfo createFromParcel(Parcel in) {
            return new AutoValue_PartyUserInfo(
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? (in.readInt() == 1) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt());
        }

        @Override
        public AutoValue_PartyUserInfo[] newArray(int size) {
            return new AutoValue_PartyUserInfo[size];
        }
    };

    AutoValue_PartyUserInfo(
            final Long uid,
            final String username,
            final String avatar_url,
            final Boolean is_vip,
            final String pendant_static_decoration_url,
            final String meet_avatar_url,
            final Long meet_rank_score,
            final int gender) {
        super(uid, username, avatar_url, is_vip, pendant_static_decoration_url, meet_avatar_url,
                meet_rank_score, gender);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid());
        dest.writeString(username());
        dest.writeString(avatar_url());
        // A marker of 1 with no value after it is what createFromParcel reads as null, so no
        // further slot is consumed for that field.
        if (is_vip() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(is_vip() ? 1 : 0);
        }
        if (pendant_static_decoration_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pendant_static_decoration_url());
        }
        if (meet_avatar_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(meet_avatar_url());
        }
        if (meet_rank_score() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(meet_rank_score());
        }
        dest.writeInt(gender());
    }
}
