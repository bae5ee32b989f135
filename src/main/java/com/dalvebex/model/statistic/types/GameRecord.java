/*
 * Abstract record type exposing a long record_id, with a static factory returning its Gson
 * adapter.
 */
package com.dalvebex.model.statistic.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GameRecord {

    public static TypeAdapter<GameRecord> typeAdapter(Gson gson) {
        return new AutoValue_GameRecord.GsonTypeAdapter(gson);
    }

    public abstract long record_id();

}
