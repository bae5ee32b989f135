/*
 * Immutable trio of int rank, score and score_type with a Gson TypeAdapter; unlike SelfScoreData,
 * score here is an int.
 */
package com.dalvebex.model.game.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserTalent {

    public abstract int rank();

    public abstract int score();

    public abstract int score_type();

    public static TypeAdapter<UserTalent> typeAdapter(Gson gson) {
        return new AutoValue_UserTalent.GsonTypeAdapter(gson);
    }

}
