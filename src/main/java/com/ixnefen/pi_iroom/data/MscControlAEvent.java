/*
 * Immutable event that pairs an integer event type with a nullable MscControlMessage payload;
 * create passes both straight to the AutoValue constructor, and the Gson adapter handles the JSON
 * form.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import javax.annotation.Nullable;

@AutoValue
public abstract class MscControlAEvent {

    public abstract int eventtype();
    @Nullable
    public abstract MscControlMessage iroom_data();

    public static TypeAdapter<MscControlAEvent> typeAdapter(Gson gson) {
        return new AutoValue_MscControlAEvent.GsonTypeAdapter(gson);
    }

    public static MscControlAEvent create(int eventType, MscControlMessage data) {
        return new AutoValue_MscControlAEvent(eventType, data);
    }
}
