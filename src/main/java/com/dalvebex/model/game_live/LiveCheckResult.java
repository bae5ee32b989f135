/*
 * Reports the result of a live check as a uid and a room_id, both long, parsed from JSON through
 * the adapter returned by typeAdapter.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LiveCheckResult {

    public abstract long uid();

    /**
     * when 0, nothing happened
     */
    public abstract long room_id();

    public static TypeAdapter<LiveCheckResult> typeAdapter(Gson gson) {
        return new AutoValue_LiveCheckResult.GsonTypeAdapter(gson);
    }
}
