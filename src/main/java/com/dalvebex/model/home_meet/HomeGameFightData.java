/*
 * Abstract value type for the game fight data that MeetApi.acceptGame emits. from builds an
 * instance directly, and typeAdapter supplies the Gson adapter that reads and writes it.
 */
package com.dalvebex.model.home_meet;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class HomeGameFightData {

    public abstract long id();

    @Nullable
    public abstract String server_url();

    @Nullable
    public abstract String room_id();

    public abstract String game_id();

    public static TypeAdapter<HomeGameFightData> typeAdapter(Gson gson) {
        return new AutoValue_HomeGameFightData.GsonTypeAdapter(gson);
    }

    public static HomeGameFightData from(long id, String server_url, String room_id, String game_id) {
        return new AutoValue_HomeGameFightData(id, server_url, room_id, game_id);
    }
}
