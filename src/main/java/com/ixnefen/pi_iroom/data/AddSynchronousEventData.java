/*
 * Immutable pair of a long pzvt and a String data. Instances come from create, and typeAdapter
 * returns the generated Gson adapter that converts them to and from JSON.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class AddSynchronousEventData {
    public static AddSynchronousEventData create(long pzvt, String data) {
        return new AutoValue_AddSynchronousEventData(pzvt, data);
    }

    public static TypeAdapter<AddSynchronousEventData> typeAdapter(Gson gson) {
        return new AutoValue_AddSynchronousEventData.GsonTypeAdapter(gson);
    }

    public abstract long pzvt();

    public abstract String data();
}
