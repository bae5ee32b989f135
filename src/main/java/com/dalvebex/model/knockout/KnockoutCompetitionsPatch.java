/*
 * Abstract value type for the body of the user-record PATCH call: create returns the concrete
 * class, and typeAdapter returns the Gson adapter that reads and writes it as a status object.
 */
package com.dalvebex.model.knockout;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class KnockoutCompetitionsPatch {

    public static final int STATUS_END = 2;

    public abstract int status();

    public static KnockoutCompetitionsPatch create(int status) {
        return new AutoValue_KnockoutCompetitionsPatch(status);
    }

    public static TypeAdapter<KnockoutCompetitionsPatch> typeAdapter(Gson gson) {
        return new AutoValue_KnockoutCompetitionsPatch.GsonTypeAdapter(gson);
    }
}
