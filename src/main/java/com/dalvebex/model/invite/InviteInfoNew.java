/*
 * Abstract value type for a String invitation code; typeAdapter hands Gson the adapter that reads
 * and writes it.
 */
package com.dalvebex.model.invite;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class InviteInfoNew {

    public abstract String invitation_code();

    public static TypeAdapter<InviteInfoNew> typeAdapter(Gson gson) {
        return new AutoValue_InviteInfoNew.GsonTypeAdapter(gson);
    }
}
