/*
 * Parcels a recommendation made of a source string and a list of RoomItem values. writeToParcel
 * writes the string, then the list, and CREATOR reads them back in that same order, rebuilding the
 * list with RoomItem's class loader.
 */
package com.dalvebex.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.game_live.types.RoomItem;

import java.util.List;

final class AutoValue_RecommendRoomItem extends $AutoValue_RecommendRoomItem {
    AutoValue_RecommendRoomItem(String source, List<RoomItem> data) {
        super(source, data);
    }

    public static final Parcelable.Creator<AutoValue_RecommendRoomItem> CREATOR = new Parcelable.Creator<AutoValue_RecommendRoomItem>() {
        @SuppressWarnings("unchecked")
        public AutoValue_RecommendRoomItem createFromParcel(Parcel in) {
            // The list comes back as an ArrayList whatever list type was written.
            return new AutoValue_RecommendRoomItem(in.readString(), in.readArrayList(RoomItem.class.getClassLoader()));
        }

        public AutoValue_RecommendRoomItem[] newArray(int size) {
            return new AutoValue_RecommendRoomItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(source());
        out.writeList(data());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
