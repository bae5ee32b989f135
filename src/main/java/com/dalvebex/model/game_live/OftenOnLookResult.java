/*
 * Holds a single nullable Boolean, is_follower, so callers must handle null separately from false;
 * JSON goes through the adapter returned by typeAdapter.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class OftenOnLookResult {

    /**
     * 用于校验是否是关注人
     */
    @Nullable
    public abstract Boolean is_follower();

    public static TypeAdapter<OftenOnLookResult> typeAdapter(Gson gson) {
        return new AutoValue_OftenOnLookResult.GsonTypeAdapter(gson);
    }

}
