/*
 * PK leaderboard update that carries the room's list of PkRankData entries, built with create or
 * read from JSON, where the list itself is required.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.game_live.PkRankData;

import java.util.List;

@AutoValue
abstract public class PkUpdateData {

    abstract public List<PkRankData> room_gift_fight();

    public static TypeAdapter<PkUpdateData> typeAdapter(Gson gson) {
        return new AutoValue_PkUpdateData.GsonTypeAdapter(gson);
    }

    public static PkUpdateData create(List<PkRankData> dataList) {
        return new AutoValue_PkUpdateData(dataList);
    }
}
