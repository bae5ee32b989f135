/*
 * Carries a snatch result as a snatch_uid plus a PartyUserInfo for snatch_user, read from JSON
 * through the adapter returned by typeAdapter.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PartySongSnatchResult {

    public abstract long snatch_uid();

    public abstract PartyUserInfo snatch_user();

    public static TypeAdapter<PartySongSnatchResult> typeAdapter(Gson gson) {
        return new AutoValue_PartySongSnatchResult.GsonTypeAdapter(gson);
    }

}
