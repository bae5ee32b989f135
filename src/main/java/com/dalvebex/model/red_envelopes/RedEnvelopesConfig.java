/*
 * Holds the coin amounts offered for room and group envelopes, and gives Gson an adapter that
 * fills a missing list with an empty one.
 */
package com.dalvebex.model.red_envelopes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class RedEnvelopesConfig {

    public abstract List<Integer> room_coins();

    public abstract List<Integer> group_coins();


    public static TypeAdapter<RedEnvelopesConfig> typeAdapter(Gson gson) {
        return new AutoValue_RedEnvelopesConfig.GsonTypeAdapter(gson);
    }
}
