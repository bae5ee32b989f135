package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;
import org.threeten.bp.ZonedDateTime;

final class AutoValue_BubbleLocation extends $AutoValue_BubbleLocation {

    public static final Parcelable.Creator<AutoValue_BubbleLocation> CREATOR = new Parcelable.Creator<AutoValue_BubbleLocation>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_BubbleLocation createFromParcel(Parcel in) {
            return new AutoValue_BubbleLocation(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readFloat(),
                    in.readFloat(),
                    in.readInt() == 0 ? (ZonedDateTime) in.readSerializable() : null,
                    in.readInt() == 0 ? (ZonedDateTime) in.readSerializable() : null);
        }

        @Override
        public AutoValue_BubbleLocation[] newArray(int size) {
            return new AutoValue_BubbleLocation[size];
        }
    };

    AutoValue_BubbleLocation(String city, float lat, float lon, ZonedDateTime created_at, ZonedDateTime updated_at) {
        super(city, lat, lon, created_at, updated_at);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (city() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(city());
        }
        dest.writeFloat(lat());
        dest.writeFloat(lon());
        if (created_at() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(created_at());
        }
        if (updated_at() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(updated_at());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
