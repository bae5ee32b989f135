/*
 * Immutable result holding a primitive time and optional us_acts and caps lists; it has no factory
 * and is obtained through the generated Gson adapter, where a missing time reads as 0.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class A50RefreshResult {

    public static TypeAdapter<A50RefreshResult> typeAdapter(Gson gson) {
        return new AutoValue_A50RefreshResult.GsonTypeAdapter(gson);
    }

    public abstract long time();

    @Nullable
    public abstract List<UsAct> us_acts();

    @Nullable
    public abstract List<UserCap> caps();

}
