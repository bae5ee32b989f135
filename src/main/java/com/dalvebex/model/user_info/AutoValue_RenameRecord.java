/*
 * Parcelable record of an id, a username, a continue_days count and a created_at time, written and
 * read back in that order.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_RenameRecord extends $AutoValue_RenameRecord {

    AutoValue_RenameRecord(final String id, final String username, final int continue_days, final ZonedDateTime created_at) {
        super(id, username, continue_days, created_at);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(username());
        dest.writeInt(continue_days());
        // The ZonedDateTime travels through Java serialization, which this call accepts because
        // the type is Serializable; the reader casts the result back.
        dest.writeSerializable(created_at());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_RenameRecord> CREATOR = new Parcelable.Creator<AutoValue_RenameRecord>() {
        @Override
        public AutoValue_RenameRecord createFromParcel(Parcel in) {
            return new AutoValue_RenameRecord(
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    (ZonedDateTime) in.readSerializable()
            );
        }

        @Override
        public AutoValue_RenameRecord[] newArray(int size) {
            return new AutoValue_RenameRecord[size];
        }
    };

}
