/*
 * Declares a record holding a list of WsMessage records and gives Gson an adapter for it.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ChatHistory {

    public abstract List<WsMessage> records();

    public static TypeAdapter<ChatHistory> typeAdapter(Gson gson) {
        return new AutoValue_ChatHistory.GsonTypeAdapter(gson);
    }

}
