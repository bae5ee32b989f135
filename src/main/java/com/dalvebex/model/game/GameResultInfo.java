/*
 * Immutable result of a finished game as read from JSON, with score, unit, record flags, best and
 * current scores, an optional level and reminder, plus a separately mutable rank.
 */
package com.dalvebex.model.game;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GameResultInfo implements Parcelable {

    public abstract float score();

    public abstract String unit();

    public abstract boolean new_record();

    public abstract boolean is_best();

    @Nullable
    public abstract String level();

    public abstract float best_score();

    public abstract float current_score();

    public abstract int rank();

    @Nullable
    public abstract GameLevelInfo game_level();

    @Nullable
    public abstract String watch_video_remind();

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Plain field, not an AutoValue property: it starts at 0, is left out of the generated
     * constructor, adapter and equals, and is what getRank and setRank use instead of rank().
     */
    private int rank;

    /**
     * Placeholder built positionally in property order, with zero scores and rank, empty strings
     * and no game_level.
     */
    public static GameResultInfo fake() {
        return new AutoValue_GameResultInfo(0f, "", false, false, "", 0f, 0f, 0, null, "");
    }

    public static TypeAdapter<GameResultInfo> typeAdapter(Gson gson) {
        return new AutoValue_GameResultInfo.GsonTypeAdapter(gson);
    }
}
