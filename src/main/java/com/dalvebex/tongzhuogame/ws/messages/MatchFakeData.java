/*
 * Payload that holds a list of avatar URLs and has no factory, so instances come only from the
 * Gson adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
abstract public class MatchFakeData {

    abstract public List<String> avatar_urls();

    public static TypeAdapter<MatchFakeData> typeAdapter(Gson gson) {
        return new AutoValue_MatchFakeData.GsonTypeAdapter(gson);
    }
}
