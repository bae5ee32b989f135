/*
 * Represents one player slot in a word-guessing game as a uid plus an int order, read from JSON
 * through its Gson adapter.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GuessWordPlayer {

    /**
     * 0 则无该玩家
     */
    public abstract long uid();

    public abstract int order();

    public static TypeAdapter<GuessWordPlayer> typeAdapter(Gson gson) {
        return new AutoValue_GuessWordPlayer.GsonTypeAdapter(gson);
    }
}
