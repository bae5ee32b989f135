/*
 * Combines two verification flags with a nested YzhContractInfo and YzhIdcardInfo, and flattens
 * all four into a Parcel.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_YzhInfo extends $AutoValue_YzhInfo {

    public static final Parcelable.Creator<AutoValue_YzhInfo> CREATOR = new Parcelable.Creator<AutoValue_YzhInfo>() {

        @SuppressWarnings("ResourceType")
        @Override
        public AutoValue_YzhInfo createFromParcel(Parcel in) {
            // Each flag is an int where only 1 reads as true. The nested values follow in written
            // order and are rebuilt with their own class loaders, so adding a field means changing
            // this list and writeToParcel in step.
            return new AutoValue_YzhInfo(
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readParcelable(YzhContractInfo.class.getClassLoader()),
                    in.readParcelable(YzhIdcardInfo.class.getClassLoader()));
        }

        @Override
        public AutoValue_YzhInfo[] newArray(int size) {
            return new AutoValue_YzhInfo[size];
        }
    };

    AutoValue_YzhInfo(
            final boolean id_card_verified,
            final boolean yzh_verified,
            final YzhContractInfo contract_info,
            final YzhIdcardInfo id_card_info) {
        super(id_card_verified, yzh_verified, contract_info, id_card_info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id_card_verified() ? 1 : 0);
        dest.writeInt(yzh_verified() ? 1 : 0);
        dest.writeParcelable(contract_info(), flags);
        dest.writeParcelable(id_card_info(), flags);
    }

}
