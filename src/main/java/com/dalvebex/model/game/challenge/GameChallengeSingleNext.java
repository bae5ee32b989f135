/*
 * Read-only details of the next single challenge: a game id, a score with its unit, and a
 * sort-order string for that score. DESC and ASC hold the two order strings named beside them.
 */
package com.dalvebex.model.game.challenge;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GameChallengeSingleNext implements Parcelable {

    public static final String DESC = "DESC";  // 从大到小
    public static final String ASC = "ASC";    // 从小到大

    public abstract String game_id();

    public abstract String challenge_score_order();

    public abstract int challenge_score();

    public abstract String challenge_score_unit();

    public static TypeAdapter<GameChallengeSingleNext> typeAdapter(Gson gson) {
        return new $AutoValue_GameChallengeSingleNext.GsonTypeAdapter(gson);
    }
}
