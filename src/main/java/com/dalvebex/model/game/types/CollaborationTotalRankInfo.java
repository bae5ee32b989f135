/*
 * Declares a page number, a unit string and a list of CollaborationTotalItemData. typeAdapter
 * returns a new generated Gson adapter bound to the supplied Gson.
 */
package com.dalvebex.model.game.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class CollaborationTotalRankInfo {

    public abstract int page();

    public abstract String unit();

    public abstract List<CollaborationTotalItemData> rank();

    public static TypeAdapter<CollaborationTotalRankInfo> typeAdapter(Gson gson) {
        return new AutoValue_CollaborationTotalRankInfo.GsonTypeAdapter(gson);
    }
}
