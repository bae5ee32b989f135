/*
 * Holds the start user's register_days as an int. Gson maps it through the adapter returned by
 * typeAdapter.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AppStartUser {

    public abstract int register_days();

    public static TypeAdapter<AppStartUser> typeAdapter(Gson gson) {
        return new AutoValue_AppStartUser.GsonTypeAdapter(gson);
    }
}
