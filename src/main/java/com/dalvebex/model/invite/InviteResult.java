/*
 * Abstract value type for a single success flag; typeAdapter hands Gson the adapter that reads and
 * writes it as JSON.
 */
package com.dalvebex.model.invite;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class InviteResult  {

    public abstract boolean success();

    public static TypeAdapter<InviteResult> typeAdapter(Gson gson) {
        return new AutoValue_InviteResult.GsonTypeAdapter(gson);
    }
}
