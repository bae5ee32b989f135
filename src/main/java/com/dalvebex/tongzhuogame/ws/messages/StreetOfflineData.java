/*
 * Immutable payload naming an offline_uid together with a user_list of ids, read from JSON through
 * the adapter from typeAdapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class StreetOfflineData {

    public abstract Long offline_uid();

    public abstract List<Long> user_list();

    public static TypeAdapter<StreetOfflineData> typeAdapter(Gson gson) {
        return new AutoValue_StreetOfflineData.GsonTypeAdapter(gson);
    }
}
