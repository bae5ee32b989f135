/*
 * Forwarded room message made of text and an optional sender id, which is a nullable Long so JSON
 * without a from field still deserializes.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class IRoomForward {

    abstract public
    @Nullable
    Long from();

    abstract public String message();

    public static TypeAdapter<IRoomForward> typeAdapter(Gson gson) {
        return new AutoValue_IRoomForward.GsonTypeAdapter(gson);
    }

    /**
     * from may be null, but message may not.
     */
    public static IRoomForward create(Long from, String message) {
        return new AutoValue_IRoomForward(from, message);
    }
}
