/*
 * Wraps a single nullable action string for a seat update; patch builds the instance, and
 * typeAdapter supplies the Gson adapter that serializes it.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PatchSeatParams {

    @Nullable
    public abstract String action();

    public static PatchSeatParams patch(String action) {
        return new AutoValue_PatchSeatParams(action);
    }

    public static TypeAdapter<PatchSeatParams> typeAdapter(Gson gson) {
        return new AutoValue_PatchSeatParams.GsonTypeAdapter(gson);
    }
}
