/*
 * Immutable reduced view of a game holding only its id and icon URL, built from a GameInfo or read
 * from JSON.
 */
package com.dalvebex.model.game;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MiniCardGameInfo {

    public abstract String id();

    public abstract String icon_url();

    /**
     * Drops every other GameInfo field; a null id or icon_url makes AutoValue's constructor throw.
     */
    public static MiniCardGameInfo createFrom(GameInfo gameInfo) {
        return new AutoValue_MiniCardGameInfo(gameInfo.id(), gameInfo.icon_url());
    }

    public static TypeAdapter<MiniCardGameInfo> typeAdapter(Gson gson) {
        return new AutoValue_MiniCardGameInfo.GsonTypeAdapter(gson);
    }
}
