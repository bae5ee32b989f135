/*
 * Flattens a red-envelope detail record into an Android Parcel and rebuilds it from one. A Parcel
 * carries no field names, so writeToParcel and createFromParcel must handle the fields in exactly
 * the same order and encoding. The creator passes each read straight into the constructor in
 * argument order.
 */
package com.dalvebex.model.red_envelopes;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.user_info.types.BasicUser;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_RedEnvelopesDetailInfo extends $AutoValue_RedEnvelopesDetailInfo {

    AutoValue_RedEnvelopesDetailInfo(
            final long id,
            final long uid,
            final int status,
            final int coin_amount,
            final int is_following,
            final ZonedDateTime snatch_at,
            final BasicUser user,
            final String content,
            final boolean can_be_snatched,
            final RedEnvelopesSnatchResult snatch_record,
            final long room_id,
            final long group_id,
            final Integer is_secret,
            final int is_custom,
            final int count) {
        super(id, uid, status, coin_amount, is_following, snatch_at, user, content, can_be_snatched, snatch_record, room_id, group_id, is_secret, is_custom, count);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id());
        dest.writeLong(uid());
        dest.writeInt(status());
        dest.writeInt(coin_amount());
        dest.writeInt(is_following());
        // The time value travels through Java serialization, so it is read back with
        // readSerializable and cast.
        dest.writeSerializable(snatch_at());
        dest.writeParcelable(user(), flags);
        dest.writeString(content());
        // Booleans are stored as 1 or 0; the reader treats only 1 as true.
        dest.writeInt(can_be_snatched() ? 1 : 0);
        dest.writeParcelable(snatch_record(), flags);
        dest.writeLong(room_id());
        dest.writeLong(group_id());
        // The nullable Integer is preceded by a flag: null writes just 1, while 5 writes 0 then 5,
        // so the reader reads a second int only when the flag is 0.
        if (is_secret() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(is_secret());
        }
        dest.writeInt(is_custom());
        dest.writeInt(count());
    }

    public static final Parcelable.Creator<AutoValue_RedEnvelopesDetailInfo> CREATOR = new Parcelable.Creator<AutoValue_RedEnvelopesDetailInfo>() {
        @Override
        public AutoValue_RedEnvelopesDetailInfo createFromParcel(final Parcel in) {
            // Argument order here mirrors the write order above; reordering only one side shifts
            // every field that follows.
            return new AutoValue_RedEnvelopesDetailInfo(in.readLong(), in.readLong(), in.readInt(), in.readInt(), in.readInt(), (ZonedDateTime) in.readSerializable(), (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()), in.readString(), in.readInt() == 1, (RedEnvelopesSnatchResult) in.readParcelable(RedEnvelopesSnatchResult.class.getClassLoader()), in.readLong(), in.readLong(), in.readInt() == 0 ? in.readInt() : null, in.readInt(), in.readInt());
        }

        @Override
        public AutoValue_RedEnvelopesDetailInfo[] newArray(final int size) {
            return new AutoValue_RedEnvelopesDetailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
