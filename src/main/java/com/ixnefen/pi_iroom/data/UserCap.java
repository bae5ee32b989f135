/*
 * Immutable record of a user together with the lists of caps it can push and play; it has no
 * factory, so only its Gson adapter produces it.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class UserCap {

    public static TypeAdapter<UserCap> typeAdapter(Gson gson) {
        return new AutoValue_UserCap.GsonTypeAdapter(gson);
    }

    public abstract User user();

    public abstract List<Cap> push_caps();

    public abstract List<Cap> play_caps();

}
