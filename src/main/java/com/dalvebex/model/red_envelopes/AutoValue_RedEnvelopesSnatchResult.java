/*
 * Flattens a snatch result into a Parcel and back, keeping the write and read order identical
 * because the Parcel stores values by position. The creation time is the only nullable field, so a
 * presence flag guards it.
 */
package com.dalvebex.model.red_envelopes;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_RedEnvelopesSnatchResult extends $AutoValue_RedEnvelopesSnatchResult {

    AutoValue_RedEnvelopesSnatchResult(
            final long id,
            final long uid,
            final long red_envelope_id,
            final int coin_amount,
            final int is_best,
            @Nullable final ZonedDateTime created_at) {
        super(id, uid, red_envelope_id, coin_amount, is_best, created_at);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id());
        dest.writeLong(uid());
        dest.writeLong(red_envelope_id());
        dest.writeInt(coin_amount());
        dest.writeInt(is_best());
        // Flag 1 means null and nothing follows; flag 0 is followed by the serialized time, which
        // createFromParcel reads only in that case.
        if (created_at() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(created_at());
        }
    }

    public static final Parcelable.Creator<AutoValue_RedEnvelopesSnatchResult> CREATOR = new Parcelable.Creator<AutoValue_RedEnvelopesSnatchResult>() {
        @Override
        public AutoValue_RedEnvelopesSnatchResult createFromParcel(final Parcel in) {
            // The three longs come back in write order (id, uid, red_envelope_id), matching the
            // constructor's parameters.
            return new AutoValue_RedEnvelopesSnatchResult(in.readLong(), in.readLong(), in.readLong(), in.readInt(), in.readInt(), in.readInt() == 0 ? (ZonedDateTime) in.readSerializable() : null);
        }

        @Override
        public AutoValue_RedEnvelopesSnatchResult[] newArray(final int size) {
            return new AutoValue_RedEnvelopesSnatchResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
