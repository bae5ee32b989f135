/*
 * Concrete immutable description of the next single challenge that can pass through a Parcel.
 * writeToParcel writes game_id, challenge_score_order, challenge_score and challenge_score_unit,
 * and CREATOR reads three strings and one int back in that order to rebuild it through the
 * constructor.
 */
package com.dalvebex.model.game.challenge;

import android.os.Parcel;

final class AutoValue_GameChallengeSingleNext extends $AutoValue_GameChallengeSingleNext {
    public static final Creator<AutoValue_GameChallengeSingleNext> CREATOR = new Creator<AutoValue_GameChallengeSingleNext>() {
        @Override
        public AutoValue_GameChallengeSingleNext createFromParcel(Parcel in) {
            // Order must mirror writeToParcel; the first two strings share a type, so swapping
            // them would not fail but would exchange game_id and the order value.
            return new AutoValue_GameChallengeSingleNext(
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_GameChallengeSingleNext[] newArray(int size) {
            return new AutoValue_GameChallengeSingleNext[size];
        }
    };

    AutoValue_GameChallengeSingleNext(
            String game_id,
            String challenge_score_order,
            int challenge_score,
            String challenge_score_unit) {
        super(game_id, challenge_score_order, challenge_score, challenge_score_unit);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.game_id());
        dest.writeString(this.challenge_score_order());
        dest.writeInt(this.challenge_score());
        dest.writeString(this.challenge_score_unit());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is reported.
        return 0;
    }
}
