/*
 * Parcels a user id plus two optional ZonedDateTime timestamps. The id is written as a raw long.
 * Each timestamp is preceded by a marker int, 0 for present and 1 for null, and is then stored
 * through Java serialization with writeSerializable. CREATOR reverses that sequence in the same
 * order.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_IMExtraInfo extends $AutoValue_IMExtraInfo {

    public static final Parcelable.Creator<AutoValue_IMExtraInfo> CREATOR = new Parcelable.Creator<AutoValue_IMExtraInfo>() {
        @Override
        public AutoValue_IMExtraInfo createFromParcel(Parcel in) {
            // The long must be read first because it was written first. A null feed_created_at
            // with a set game_show_at gives the sequence: the long, 1, 0, then the serialized
            // value.
            return new AutoValue_IMExtraInfo(
                in.readLong(),
                in.readInt() == 0 ? (ZonedDateTime) in.readSerializable() : null,
                in.readInt() == 0 ? (ZonedDateTime) in.readSerializable() : null);
        }

        @Override
        public AutoValue_IMExtraInfo[] newArray(int size) {
            return new AutoValue_IMExtraInfo[size];
        }
    };

    AutoValue_IMExtraInfo(
        long uid,
        ZonedDateTime feed_created_at,
        ZonedDateTime game_show_at) {
        super(uid, feed_created_at, game_show_at);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid());
        if (feed_created_at() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(this.feed_created_at());
        }
        if (game_show_at() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(this.game_show_at());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
