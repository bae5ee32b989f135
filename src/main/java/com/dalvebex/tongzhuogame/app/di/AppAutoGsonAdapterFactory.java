package com.dalvebex.tongzhuogame.app.di;

import com.google.gson.TypeAdapterFactory;

/**
 * Gson adapters of the app's own AutoValue types; AutoValueGson_AppAutoGsonAdapterFactory lists them.
 */
public abstract class AppAutoGsonAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_AppAutoGsonAdapterFactory();
    }
}
