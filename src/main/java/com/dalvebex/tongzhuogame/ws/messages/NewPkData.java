/*
 * PK announcement with a title and a countdown in seconds, built by create or read from JSON,
 * where a missing end_seconds reads as 0.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class NewPkData {

    abstract public String title();

    abstract public int end_seconds();

    public static TypeAdapter<NewPkData> typeAdapter(Gson gson) {
        return new AutoValue_NewPkData.GsonTypeAdapter(gson);
    }

    public static NewPkData create(String title, int end_seconds) {
        return new AutoValue_NewPkData(title, end_seconds);
    }
}
