/*
 * Concrete Parcelable holder for fourteen theme fields. writeToParcel writes them in constructor
 * order: strings, ints and one long written directly, while name, tag_icon_url, theme_type and
 * origin each get an int flag first, where 1 means null and nothing follows, and 0 means a string
 * follows. createFromParcel reads the same sequence back, so both methods must change together
 * whenever a field is added, removed or reordered.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LivePartyThemeInfo extends $AutoValue_LivePartyThemeInfo {

    AutoValue_LivePartyThemeInfo(
            final String id,
            final String name,
            final String background_url,
            final String index_sigle_background_url,
            final String index_multi_background_url,
            final String tag_icon_url,
            final int coin_amount,
            final String currency,
            final long remaining_seconds,
            final int duration_hours,
            final int remaining_times,
            final String theme_type,
            final String origin,
            final int vip_level) {
        // The arguments are passed to $AutoValue_LivePartyThemeInfo in the same order they are
        // received.
        super(id,
                name,
                background_url,
                index_sigle_background_url,
                index_multi_background_url,
                tag_icon_url,
                coin_amount,
                currency,
                remaining_seconds,
                duration_hours,
                remaining_times,
                theme_type,
                origin,
                vip_level);
    }

    public static final Parcelable.Creator<AutoValue_LivePartyThemeInfo> CREATOR = new Parcelable.Creator<AutoValue_LivePartyThemeInfo>() {
        @Override
        public AutoValue_LivePartyThemeInfo createFromParcel(Parcel in) {
            // The reads are evaluated left to right as arguments, so each must line up with the
            // matching write; a flag read sits exactly where a flag was written.
            return new AutoValue_LivePartyThemeInfo(
                    in.readString(),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readInt(),
                    in.readString(),
                    in.readLong(),
                    in.readInt(),
                    in.readInt(),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readInt());
        }

        @Override
        public AutoValue_LivePartyThemeInfo[] newArray(int size) {
            return new AutoValue_LivePartyThemeInfo[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so id and the other strings written
        // without a flag still round-trip a null value.
        dest.writeString(id());
        // For example, a null name is written as 1 alone, while "Gold" is written as 0 then
        // "Gold"; on reading, 0 triggers one readString.
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        dest.writeString(background_url());
        dest.writeString(index_sigle_background_url());
        dest.writeString(index_multi_background_url());
        if (tag_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(tag_icon_url());
        }
        // The primitive fields need no flag, since they cannot be null.
        dest.writeInt(coin_amount());
        dest.writeString(currency());
        dest.writeLong(remaining_seconds());
        dest.writeInt(duration_hours());
        dest.writeInt(remaining_times());
        if (theme_type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(theme_type());
        }
        if (origin() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(origin());
        }
        // vip_level is the last value in the parcel and the last one createFromParcel reads.
        dest.writeInt(vip_level());
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
