/*
 * Final Parcelable subclass of $AutoValue_AIGameInfo that writes five strings and then the end
 * time; its CREATOR reads them back in the same order.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_AIGameInfo extends $AutoValue_AIGameInfo {
    AutoValue_AIGameInfo(final String id, final String name, final String icon_url, final String game_url, final String type, final ZonedDateTime accept_end_time) {
        super(id, name, icon_url, game_url, type, accept_end_time);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id());
        dest.writeString(this.name());
        dest.writeString(this.icon_url());
        dest.writeString(this.game_url());
        dest.writeString(this.type());
        // The end time goes through Java serialization, so this relies on ZonedDateTime being
        // Serializable rather than on a plain string or long encoding.
        dest.writeSerializable(this.accept_end_time());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_AIGameInfo> CREATOR = new Parcelable.Creator<AutoValue_AIGameInfo>() {
        @Override
        public AutoValue_AIGameInfo createFromParcel(Parcel in) {
            // The reads mirror writeToParcel one for one: five readString calls in field order,
            // then readSerializable. readSerializable returns a Serializable, which is why the
            // last value is cast to ZonedDateTime.
            return new AutoValue_AIGameInfo(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    (ZonedDateTime) in.readSerializable()
            );
        }

        @Override
        public AutoValue_AIGameInfo[] newArray(int size) {
            return new AutoValue_AIGameInfo[size];
        }
    };

}
