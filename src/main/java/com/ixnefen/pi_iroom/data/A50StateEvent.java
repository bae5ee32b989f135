/*
 * Immutable event record with rid, uid, an optional ve_name and an int a50_state. create stores
 * its roomId argument as rid, and the generated Gson adapter uses these property names as JSON
 * keys.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import javax.annotation.Nullable;

@AutoValue
public abstract class A50StateEvent {
    public static A50StateEvent create(String roomId, String uid,String veName,int a50State) {
        return new AutoValue_A50StateEvent(roomId, uid, veName,a50State);
    }

    public static TypeAdapter<A50StateEvent> typeAdapter(Gson gson) {
        return new AutoValue_A50StateEvent.GsonTypeAdapter(gson);
    }

    public abstract String rid();

    public abstract String uid();

    @Nullable
    public abstract String ve_name();

    public abstract int a50_state();
}
