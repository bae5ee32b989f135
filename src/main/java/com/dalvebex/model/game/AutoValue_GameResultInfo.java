/*
 * Holds a game result and lets it travel through an Android Parcel. The constructor passes all ten
 * values to the superclass. writeToParcel flattens them in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order to rebuild the instance. The two
 * sides must stay in step: adding, removing or reordering a field on one side only shifts every
 * later read.
 */
package com.dalvebex.model.game;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GameResultInfo extends $AutoValue_GameResultInfo {

    AutoValue_GameResultInfo(
            float score,
            String unit,
            boolean new_record,
            boolean is_best,
            String level,
            float best_score,
            float current_score,
            int rank,
            GameLevelInfo game_level,
            String watch_video_remind) {
        super(score, unit, new_record, is_best, level, best_score, current_score, rank, game_level, watch_video_remind);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(score());
        dest.writeString(unit());
        // Booleans go out as int 1 or 0. The reader treats only 1 as true, so any other int reads
        // back as false.
        dest.writeInt(new_record() ? 1 : 0);
        dest.writeInt(is_best() ? 1 : 0);
        // level may be null, so a marker int comes first: 1 means null with nothing after it, 0
        // means a string follows. The reader calls readString only after seeing 0.
        if (level() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(level());
        }
        dest.writeFloat(best_score());
        dest.writeFloat(current_score());
        dest.writeInt(rank());
        // The nested GameLevelInfo is written through its own Parcelable logic. Reading it back
        // passes GameLevelInfo's class loader so the Parcel can load that class.
        dest.writeParcelable(game_level(), flags);
        if (watch_video_remind() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(watch_video_remind());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_GameResultInfo> CREATOR
            = new Parcelable.Creator<AutoValue_GameResultInfo>() {
        @Override
        public AutoValue_GameResultInfo createFromParcel(Parcel in) {
            return new AutoValue_GameResultInfo(
                    in.readFloat(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readFloat(),
                    in.readFloat(),
                    in.readInt(),
                    (GameLevelInfo) in.readParcelable(GameLevelInfo.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_GameResultInfo[] newArray(int size) {
            return new AutoValue_GameResultInfo[size];
        }
    };
}
