/*
 * Carries a list of user ids with visitor and online user counts and moves them through an Android
 * Parcel. writeToParcel writes the list, then visitor_count, then online_user_count, and
 * createFromParcel reads them in that same order.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_UserListData extends $AutoValue_UserListData {
    public static final Parcelable.Creator<AutoValue_UserListData> CREATOR
            = new Parcelable.Creator<AutoValue_UserListData>() {

        @Override
        public AutoValue_UserListData createFromParcel(Parcel in) {
            // The list elements are read with Long's class loader, matching the Long ids passed to
            // writeList; the two ints follow in write order.
            return new AutoValue_UserListData(
                    in.readArrayList(Long.class.getClassLoader()),
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_UserListData[] newArray(int size) {
            return new AutoValue_UserListData[size];
        }
    };

    AutoValue_UserListData(
            List<Long> user_list,
            int visitor_count,
            int online_user_count) {
        super(user_list, visitor_count, online_user_count);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList must come first, since the reader expects the list before the two counts.
        dest.writeList(user_list());
        dest.writeInt(visitor_count());
        dest.writeInt(online_user_count());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
