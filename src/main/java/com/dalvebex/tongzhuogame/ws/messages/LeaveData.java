/*
 * Leave notice that carries only a reason string, which must be non-null, and converts to JSON
 * through the Gson adapter and to Parcels through Parcelable.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LeaveData implements Parcelable {

    abstract public String reason();

    public static TypeAdapter<LeaveData> typeAdapter(Gson gson) {
        return new $AutoValue_LeaveData.GsonTypeAdapter(gson);
    }

    public static LeaveData create(String reason) {
        return new AutoValue_LeaveData(reason);
    }
}
