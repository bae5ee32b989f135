/*
 * Makes WebPkInfo Parcelable by writing the nested WebPkPreData as a Parcelable and then the
 * top_user strings as a list, and CREATOR reads them back in that same order.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_WebPkInfo extends $AutoValue_WebPkInfo {

    public static final Parcelable.Creator<AutoValue_WebPkInfo> CREATOR = new Parcelable.Creator<AutoValue_WebPkInfo>() {

        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_WebPkInfo createFromParcel(Parcel in) {
            // The class loaders let Parcel recreate the WebPkPreData and the list elements;
            // readArrayList returns a raw ArrayList, and the unchecked conversion to List<String>
            // is why the warning is suppressed.
            return new AutoValue_WebPkInfo(
                    (com.dalvebex.model.game_live.WebPkPreData) in.readParcelable(com.dalvebex.model.game_live.WebPkPreData.class.getClassLoader()),
                    in.readArrayList(java.lang.String.class.getClassLoader()));
        }

        @Override
        public AutoValue_WebPkInfo[] newArray(int size) {
            return new AutoValue_WebPkInfo[size];
        }

    };

    AutoValue_WebPkInfo(
            WebPkPreData rank_info,
            List<String> top_user) {
        super(
                rank_info,
                top_user);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(rank_info(), flags);
        out.writeList(top_user());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
