/*
 * Match-success payload that wraps the matched MatchUser and is read only through the Gson
 * adapter, since it defines no factory.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class MatchSuccessData {

    abstract public MatchUser user();

    public static TypeAdapter<MatchSuccessData> typeAdapter(Gson gson) {
        return new AutoValue_MatchSuccessData.GsonTypeAdapter(gson);
    }
}
