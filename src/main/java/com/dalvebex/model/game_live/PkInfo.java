/*
 * Describes a PK contest as a title, an end_seconds count and a list of PkRankData entries. It is
 * Parcelable and parsed from JSON by its generated Gson adapter.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class PkInfo implements Parcelable {

    /**
     * 标题，如"富豪榜 5元=1钻石"
     */
    public abstract String title();

    public abstract int end_seconds();

    public abstract List<PkRankData> rank_list();

    public static TypeAdapter<PkInfo> typeAdapter(Gson gson) {
        return new $AutoValue_PkInfo.GsonTypeAdapter(gson);
    }
}
