/*
 * Declares a Parcelable record for joining a game session by id, game id, room id and an optional
 * server URL. The from overloads build it from fight info, collaboration info or raw values, and
 * typeAdapter supplies its Gson adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.game.IMFightInfo;

@AutoValue
public abstract class Fight implements Parcelable {

    public abstract long id();

    public abstract String game_id();

    public abstract String room_id();

    /**
     * May be null; the overloads copy whatever server_url they are given.
     */
    @Nullable
    public abstract String server_url();

    public static TypeAdapter<Fight> typeAdapter(Gson gson) {
        return new $AutoValue_Fight.GsonTypeAdapter(gson);
    }

    public static Fight from(IMFightInfo info) {
        return new AutoValue_Fight(info.fight_id(), info.game_id(), info.room_id(), info.server_url());
    }

    /**
     * The collaboration id is put in the id slot, so a Fight built here holds a collaboration id
     * rather than a fight id.
     */
    public static Fight from(IMCollaborationInfo info) {
        return new AutoValue_Fight(info.collaboration_id(), info.game_id(), info.room_id(), info.server_url());
    }

    public static Fight from(long id, String game_id, String room_id, String server_url) {
        return new AutoValue_Fight(id, game_id, room_id, server_url);
    }
}
