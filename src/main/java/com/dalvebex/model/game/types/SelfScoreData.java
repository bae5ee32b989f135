/*
 * Immutable pair of a float score and an int rank, with a Gson TypeAdapter for JSON reading and
 * writing.
 */
package com.dalvebex.model.game.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SelfScoreData {

    public abstract float score();

    public abstract int rank();

    public static TypeAdapter<SelfScoreData> typeAdapter(Gson gson) {
        return new AutoValue_SelfScoreData.GsonTypeAdapter(gson);
    }
}
