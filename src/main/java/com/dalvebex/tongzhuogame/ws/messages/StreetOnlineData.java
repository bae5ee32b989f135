/*
 * Immutable payload with an online_uid and a user_list of ids, plus an optional meet_rank_score,
 * parsed from JSON by the adapter that typeAdapter returns.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class StreetOnlineData {

    public abstract Long online_uid();

    public abstract List<Long> user_list();

    @Nullable
    public abstract Long meet_rank_score();

    public static TypeAdapter<StreetOnlineData> typeAdapter(Gson gson) {
        return new AutoValue_StreetOnlineData.GsonTypeAdapter(gson);
    }
}
