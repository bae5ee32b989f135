package com.dalvebex.tongzhuogame.ui.play_game.event;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GameResultEvent extends $AutoValue_GameResultEvent {

    AutoValue_GameResultEvent(String gameType, String gameModel, String gameId, String value, Long fightId,
                              Long matchUserUid, String matchUserAvatar, String userType, Boolean isLive,
                              String eventDetail) {
        super(gameType, gameModel, gameId, value, fightId, matchUserUid, matchUserAvatar, userType, isLive,
                eventDetail);
    }

    public static final Parcelable.Creator<AutoValue_GameResultEvent> CREATOR = new Parcelable.Creator<AutoValue_GameResultEvent>() {
        @Override
        public AutoValue_GameResultEvent createFromParcel(Parcel in) {
            // Reads follow writeToParcel's order; each nullable value is preceded by a flag, 0 when
            // the value follows.
            return new AutoValue_GameResultEvent(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_GameResultEvent[] newArray(int size) {
            return new AutoValue_GameResultEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameType());
        dest.writeString(gameModel());
        dest.writeString(gameId());
        // The flag 1 marks a null value, so nothing follows; 0 means the value does.
        if (value() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value());
        }
        if (fightId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(fightId());
        }
        if (matchUserUid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(matchUserUid());
        }
        if (matchUserAvatar() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(matchUserAvatar());
        }
        if (userType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(userType());
        }
        if (isLive() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isLive() ? 1 : 0);
        }
        if (eventDetail() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(eventDetail());
        }
    }
}
