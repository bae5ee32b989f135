/*
 * Parcels a MarketInfo value as four strings (id, icon, icon_big, url) followed by the notice flag
 * stored as an int. CREATOR rebuilds the value by reading the fields in exactly that order, so
 * writeToParcel and createFromParcel must always be changed together.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MarketInfo extends $AutoValue_MarketInfo {

    public static final Parcelable.Creator<AutoValue_MarketInfo> CREATOR = new Parcelable.Creator<AutoValue_MarketInfo>() {
        @Override
        public AutoValue_MarketInfo createFromParcel(Parcel in) {
            // The boolean is read back as an int, where 1 gives true and any other value, such as
            // 0, gives false.
            return new AutoValue_MarketInfo(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_MarketInfo[] newArray(int size) {
            return new AutoValue_MarketInfo[size];
        }
    };

    AutoValue_MarketInfo(
            final String id,
            final String icon,
            final String icon_big,
            final String url,
            final boolean notice) {
        super(id, icon, icon_big, url, notice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(icon());
        dest.writeString(icon_big());
        dest.writeString(url());
        dest.writeInt(notice() ? 1 : 0);
    }
}
