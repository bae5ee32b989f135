package com.dalvebex.model;

import com.google.gson.TypeAdapterFactory;

/**
 * The Gson adapter factory of the model types; the generated AutoValueGson_ModelAutoGsonAdapterFactory
 * lists them.
 */
public abstract class ModelAutoGsonAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_ModelAutoGsonAdapterFactory();
    }
}
