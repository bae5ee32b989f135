/*
 * Immutable page of games read from JSON: the GameInfo list and an int display_count, which this
 * type never compares to the list size.
 */
package com.dalvebex.model.game;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class PageGameInfo {

    public abstract List<GameInfo> game_list();

    public abstract int display_count();

    public static TypeAdapter<PageGameInfo> typeAdapter(Gson gson) {
        return new AutoValue_PageGameInfo.GsonTypeAdapter(gson);
    }
}
