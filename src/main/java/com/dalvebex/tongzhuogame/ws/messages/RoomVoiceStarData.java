/*
 * Payload that names a target BasicUser, which must be present, and is read only through the Gson
 * adapter since it defines no factory.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

@AutoValue
abstract public class RoomVoiceStarData {

    abstract public BasicUser target_user();

    public static TypeAdapter<RoomVoiceStarData> typeAdapter(Gson gson) {
        return new AutoValue_RoomVoiceStarData.GsonTypeAdapter(gson);
    }
}
