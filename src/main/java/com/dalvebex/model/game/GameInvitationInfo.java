/*
 * Immutable, Parcelable value for a game invitation holding the game id, url and name, read from
 * JSON through its Gson type adapter or built with create.
 */
package com.dalvebex.model.game;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GameInvitationInfo implements Parcelable {
    public abstract String game_id();

    public abstract String url();

    public abstract String name();

    public static TypeAdapter<GameInvitationInfo> typeAdapter(Gson gson) {
        return new $AutoValue_GameInvitationInfo.GsonTypeAdapter(gson);
    }

    public static GameInvitationInfo create(String game_id, String url, String name) {
        return new AutoValue_GameInvitationInfo(game_id, url, name);
    }
}
