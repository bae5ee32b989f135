/*
 * Pairs a RoomInfo with a game_start flag, parsed from JSON through the generated Gson adapter
 * that typeAdapter returns.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PartyGameRoomInfo {
    public abstract RoomInfo room_info();

    public abstract boolean game_start();

    public static TypeAdapter<PartyGameRoomInfo> typeAdapter(Gson gson) {
        return new AutoValue_PartyGameRoomInfo.GsonTypeAdapter(gson);
    }
}
