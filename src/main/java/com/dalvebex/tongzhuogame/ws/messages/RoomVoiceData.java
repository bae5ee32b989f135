/*
 * Room voice message with an audio url and text content, both required, read only through the Gson
 * adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class RoomVoiceData {

    abstract public String voice_url();

    abstract public String content();

    public static TypeAdapter<RoomVoiceData> typeAdapter(Gson gson) {
        return new AutoValue_RoomVoiceData.GsonTypeAdapter(gson);
    }
}
