/*
 * Immutable pair of live-room and voice-room ids, built directly or read from JSON, and Parcelable
 * so it can pass between Android components.
 */
package com.dalvebex.model.game;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GameRoomInfo implements Parcelable {

    public abstract long live_room_id();

    public abstract long voice_room_id();

    /**
     * Argument order matches the property order, so swapping the two longs would silently swap the
     * rooms.
     */
    public static GameRoomInfo create(long liveRoomId, long voiceRoomId) {
        return new AutoValue_GameRoomInfo(liveRoomId, voiceRoomId);
    }

    public static TypeAdapter<GameRoomInfo> typeAdapter(Gson gson) {
        return new AutoValue_GameRoomInfo.GsonTypeAdapter(gson);
    }
}
