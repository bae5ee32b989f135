/*
 * Holds a game room id and password, both nullable. It is Parcelable so it can pass between
 * Android components, and JSON goes through its generated Gson adapter.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GameAmongSchool implements Parcelable {

    public static TypeAdapter<GameAmongSchool> typeAdapter(Gson gson) {
        return new $AutoValue_GameAmongSchool.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String game_room_id();

    @Nullable
    public abstract String game_room_password();

}
