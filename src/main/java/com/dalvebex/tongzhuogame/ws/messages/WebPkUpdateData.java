/*
 * Immutable wrapper around a top_users list of strings, read from JSON via typeAdapter. The list
 * can't be null because it lacks @Nullable.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class WebPkUpdateData {

    public abstract List<String> top_users();

    public static TypeAdapter<WebPkUpdateData> typeAdapter(Gson gson) {
        return new AutoValue_WebPkUpdateData.GsonTypeAdapter(gson);
    }
}
