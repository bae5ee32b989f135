/*
 * Declares a collaboration record with an id, game id, room id and an optional server URL, which
 * can go through an Android Parcel. from builds an instance directly, and typeAdapter supplies its
 * Gson JSON adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Collaboration implements Parcelable {

    public abstract long id();

    public abstract String game_id();

    public abstract String room_id();

    @Nullable
    public abstract String server_url();

    public static TypeAdapter<Collaboration> typeAdapter(Gson gson) {
        return new $AutoValue_Collaboration.GsonTypeAdapter(gson);
    }

    /**
     * Arguments go straight to the concrete subclass in this order, with no checks here.
     */
    public static Collaboration from(long id, String game_id, String room_id, String server_url) {
        return new AutoValue_Collaboration(id, game_id, room_id, server_url);
    }
}
