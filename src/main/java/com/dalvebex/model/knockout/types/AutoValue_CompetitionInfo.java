/*
 * Makes CompetitionInfo parcelable. writeToParcel writes the thirteen values in a fixed order, and
 * CREATOR reads them back in that same order into a new instance. The constructor forwards all
 * thirteen values unchanged to its superclass.
 */
package com.dalvebex.model.knockout.types;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_CompetitionInfo extends $AutoValue_CompetitionInfo {

    public static final Parcelable.Creator<AutoValue_CompetitionInfo> CREATOR
            = new Parcelable.Creator<AutoValue_CompetitionInfo>() {
        @Override
        public AutoValue_CompetitionInfo createFromParcel(Parcel in) {
            // Parcel stores no field names, so these reads must match writeToParcel in both order
            // and type. Adding, removing or reordering a value requires changing both methods
            // together, or the later values will be misread.
            return new AutoValue_CompetitionInfo(
                    in.readString(),
                    in.readString(),
                    (ZonedDateTime) in.readSerializable(),
                    (ZonedDateTime) in.readSerializable(),
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readInt(),
                    in.readFloat(),
                    in.readInt(),
                    in.readLong(),
                    in.readLong(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_CompetitionInfo[] newArray(int size) {
            // Parcelable arrays are created with null slots, which the caller fills.
            return new AutoValue_CompetitionInfo[size];
        }
    };

    AutoValue_CompetitionInfo(
            String id,
            String title,
            ZonedDateTime start_at,
            ZonedDateTime end_at,
            int status,
            int prize_has_given,
            String description_img_url,
            int duration,
            float prize,
            int win_count,
            long countdown_to_start,
            long countdown_to_end,
            int for_vip) {
        super(id, title, start_at, end_at, status, prize_has_given,
                description_img_url, duration, prize, win_count, countdown_to_start, countdown_to_end, for_vip);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(title());
        // start_at and end_at are written with writeSerializable, matching the readSerializable
        // calls in createFromParcel.
        dest.writeSerializable(start_at());
        dest.writeSerializable(end_at());
        dest.writeInt(status());
        dest.writeInt(prize_has_given());
        dest.writeString(description_img_url());
        dest.writeInt(duration());
        dest.writeFloat(prize());
        dest.writeInt(win_count());
        dest.writeLong(countdown_to_start());
        dest.writeLong(countdown_to_end());
        dest.writeInt(for_vip());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }
}
