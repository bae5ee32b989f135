/*
 * Immutable record of a game id, an icon URL and a play count, parsed from JSON by the Gson
 * adapter; create builds one in code from an icon URL and a count.
 */
package com.dalvebex.model.group;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GroupGame {

    /**
     * game_id and icon_url may be null, unlike play_count, which is a primitive int and always has
     * a value.
     */
    @Nullable
    public abstract String game_id();

    @Nullable
    public abstract String icon_url();

    public abstract int play_count();

    public static GroupGame create(String icon_url, int play_count) {
        return new AutoValue_GroupGame("", play_count, icon_url);
    }

    public static TypeAdapter<GroupGame> typeAdapter(Gson gson) {
        return new AutoValue_GroupGame.GsonTypeAdapter(gson);
    }
}
