/*
 * Writes the seven RedEnvelopesData values into a Parcel in a fixed order, and CREATOR reads them
 * back in exactly that order. The ZonedDateTime is written with writeSerializable after an int
 * flag, so a null time survives the round trip.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;

import com.dalvebex.model.user_info.types.BasicUser;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_RedEnvelopesData extends $AutoValue_RedEnvelopesData {

    AutoValue_RedEnvelopesData(
            final long red_envelope_id,
            final int coin_amount,
            final ZonedDateTime snatch_at,
            final BasicUser red_envelope_user,
            final int is_following,
            final int is_custom,
            final int count) {
        super(red_envelope_id, coin_amount, snatch_at, red_envelope_user, is_following, is_custom, count);
    }

    public static final Creator<AutoValue_RedEnvelopesData> CREATOR
            = new Creator<AutoValue_RedEnvelopesData>() {
        @Override
        public AutoValue_RedEnvelopesData createFromParcel(Parcel in) {
            // Each read call must line up with the matching write in writeToParcel; reordering
            // either side shifts every later value.
            return new AutoValue_RedEnvelopesData(
                    in.readLong(),
                    in.readInt(),
                    in.readInt() == 0
                            ? //noinspection ResourceType
                            (ZonedDateTime) in.readSerializable()
                            : null,
                    (com.dalvebex.model.user_info.types.BasicUser) in.readParcelable(com.dalvebex.model.user_info.types.BasicUser.class.getClassLoader()),
                    in.readInt(),
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_RedEnvelopesData[] newArray(int size) {
            return new AutoValue_RedEnvelopesData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(red_envelope_id());
        dest.writeInt(coin_amount());
        // A null snatch_at writes only the int 1. A present one writes 0 and then the serialized
        // ZonedDateTime, so the reader knows whether to consume one more value.
        if (snatch_at() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(snatch_at());
        }
        // BasicUser goes through writeParcelable, and createFromParcel reads it back with
        // BasicUser's class loader.
        dest.writeParcelable(red_envelope_user(), flags);
        dest.writeInt(is_following());
        dest.writeInt(is_custom());
        dest.writeInt(count());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
