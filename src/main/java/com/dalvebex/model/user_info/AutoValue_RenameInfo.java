/*
 * Parcelable value of a first-rename flag, a card count and a list of RenameCardInfo, written as
 * two ints followed by a list.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RenameInfo extends $AutoValue_RenameInfo {

    AutoValue_RenameInfo(final boolean is_first_rename, final int rename_cards, final List<RenameCardInfo> card_list) {
        super(is_first_rename, rename_cards, card_list);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as the int 1 or 0 and is read back as true only when that int equals
        // 1.
        dest.writeInt(is_first_rename() ? 1 : 0);
        dest.writeInt(rename_cards());
        dest.writeList(card_list());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_RenameInfo> CREATOR = new Parcelable.Creator<AutoValue_RenameInfo>() {
        @Override
        public AutoValue_RenameInfo createFromParcel(Parcel in) {
            return new AutoValue_RenameInfo(
                    in.readInt() == 1,
                    in.readInt(),
                    in.readArrayList(RenameCardInfo.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_RenameInfo[] newArray(int size) {
            return new AutoValue_RenameInfo[size];
        }
    };

}
