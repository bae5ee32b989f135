/*
 * Concrete immutable challenge record that Android can pass through a Parcel. writeToParcel writes
 * id, uid, win_count, status and the two timestamps in a fixed order, and CREATOR reads them back
 * in that same order to rebuild the object through the constructor.
 */
package com.dalvebex.model.game.challenge;

import android.os.Parcel;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_GameChallengeRecord extends $AutoValue_GameChallengeRecord {
    public static final Creator<AutoValue_GameChallengeRecord> CREATOR = new Creator<AutoValue_GameChallengeRecord>() {
        @Override
        public AutoValue_GameChallengeRecord createFromParcel(Parcel in) {
            // Reads must mirror writeToParcel field for field; reordering either side shifts
            // values silently, so that status could land in win_count.
            return new AutoValue_GameChallengeRecord(
                    in.readInt(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    (ZonedDateTime) in.readSerializable(),
                    (ZonedDateTime) in.readSerializable()
            );
        }

        @Override
        public AutoValue_GameChallengeRecord[] newArray(int size) {
            return new AutoValue_GameChallengeRecord[size];
        }
    };

    AutoValue_GameChallengeRecord(
            int id,
            String uid,
            int win_count,
            int status,
            ZonedDateTime created_at,
            ZonedDateTime updated_at) {
        super(id, uid, win_count, status, created_at, updated_at);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id());
        dest.writeString(this.uid());
        dest.writeInt(this.win_count());
        dest.writeInt(this.status());
        // Both timestamps go through writeSerializable, so the ZonedDateTime casts in
        // createFromParcel depend on these values being written here as ZonedDateTime.
        dest.writeSerializable(this.created_at());
        dest.writeSerializable(this.updated_at());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }
}
