/*
 * Holds two authentication flags, double_game and room_seat_up. The nullable
 * authentication_open_config in AppStartConfig refers to this type, and Gson maps it through
 * typeAdapter.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AuthenticationConfig {
    public abstract boolean double_game();

    public abstract boolean room_seat_up();

    public static TypeAdapter<AuthenticationConfig> typeAdapter(Gson gson) {
        return new AutoValue_AuthenticationConfig.GsonTypeAdapter(gson);
    }
}
