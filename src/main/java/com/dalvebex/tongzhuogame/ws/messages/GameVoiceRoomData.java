/*
 * Voice-room message that holds a room id, a sender, an optional receiver and text, and is
 * converted to and from JSON by the Gson adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class GameVoiceRoomData {

    abstract public long room_id();

    abstract public String sender_uid();

    abstract public
    @Nullable
    String receiver_uid();

    abstract public String message();

    public static TypeAdapter<GameVoiceRoomData> typeAdapter(Gson gson) {
        return new AutoValue_GameVoiceRoomData.GsonTypeAdapter(gson);
    }

    public static GameVoiceRoomData create(long room_id, String sender_uid, String receiver_uid, String message) {
        return new AutoValue_GameVoiceRoomData(room_id, sender_uid, receiver_uid, message);
    }
}
