/*
 * Parcelable value holding a single rename_cards count; writeToParcel stores it as one int and
 * CREATOR reads that int back into a new instance.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RenameCardCount extends $AutoValue_RenameCardCount {

    AutoValue_RenameCardCount(final int rename_cards) {
        super(rename_cards);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rename_cards());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays of them; the
     * single readInt matches the single writeInt.
     */
    public static final Parcelable.Creator<AutoValue_RenameCardCount> CREATOR = new Parcelable.Creator<AutoValue_RenameCardCount>() {
        @Override
        public AutoValue_RenameCardCount createFromParcel(Parcel in) {
            return new AutoValue_RenameCardCount(
                    in.readInt()
            );
        }

        @Override
        public AutoValue_RenameCardCount[] newArray(int size) {
            return new AutoValue_RenameCardCount[size];
        }
    };

}
