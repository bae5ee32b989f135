/*
 * Read-only score view holding the current score, rank and best score, read from JSON by the Gson
 * adapter that typeAdapter returns.
 */
package com.dalvebex.model.game.challenge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ChallengeScore {

    public abstract int score();

    public abstract int rank();

    public abstract int best_score();

    public static TypeAdapter<ChallengeScore> typeAdapter(Gson gson) {
        return new AutoValue_ChallengeScore.GsonTypeAdapter(gson);
    }
}
