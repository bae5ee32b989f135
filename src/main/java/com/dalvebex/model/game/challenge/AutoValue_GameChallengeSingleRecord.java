/*
 * Concrete parcelable form of a single-challenge record: the same six fields as the plain record
 * plus an optional nested next challenge. writeToParcel writes the fields in order and ends with
 * the nested GameChallengeSingleNext through writeParcelable. CREATOR reads them back in the same
 * order, so the nested object is rebuilt by its own CREATOR.
 */
package com.dalvebex.model.game.challenge;

import android.os.Parcel;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_GameChallengeSingleRecord extends $AutoValue_GameChallengeSingleRecord {
    public static final Creator<AutoValue_GameChallengeSingleRecord> CREATOR = new Creator<AutoValue_GameChallengeSingleRecord>() {
        @Override
        public AutoValue_GameChallengeSingleRecord createFromParcel(Parcel in) {
            // The class loader of GameChallengeSingleNext is passed so the parcel can resolve the
            // concrete class recorded in the stream when it reads the nested object.
            return new AutoValue_GameChallengeSingleRecord(
                    in.readInt(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    (ZonedDateTime) in.readSerializable(),
                    (ZonedDateTime) in.readSerializable(),
                    (GameChallengeSingleNext) in.readParcelable(GameChallengeSingleNext.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_GameChallengeSingleRecord[] newArray(int size) {
            return new AutoValue_GameChallengeSingleRecord[size];
        }
    };

    AutoValue_GameChallengeSingleRecord(
            int id,
            String uid,
            int win_count,
            int status,
            ZonedDateTime created_at,
            ZonedDateTime updated_at,
            GameChallengeSingleNext next_challenge) {
        super(id, uid, win_count, status, created_at, updated_at, next_challenge);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id());
        dest.writeString(this.uid());
        dest.writeInt(this.win_count());
        dest.writeInt(this.status());
        dest.writeSerializable(this.created_at());
        dest.writeSerializable(this.updated_at());
        // The outer flags are passed on so the nested object is written under the same conditions;
        // next_challenge may be null, as its accessor is marked @Nullable.
        dest.writeParcelable(this.next_challenge(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
