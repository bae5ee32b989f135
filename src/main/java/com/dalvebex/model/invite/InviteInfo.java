/*
 * Abstract Parcelable value type for a numeric invitation code. Its static typeAdapter gives Gson
 * the adapter that builds the concrete instances.
 */
package com.dalvebex.model.invite;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class InviteInfo implements Parcelable {

    public abstract long invitation_code();

    public static TypeAdapter<InviteInfo> typeAdapter(Gson gson) {
        return new $AutoValue_InviteInfo.GsonTypeAdapter(gson);
    }
}
