/*
 * Value type with two boolean flags that also declares Parcelable; unlike its siblings, its Gson
 * adapter comes from the $AutoValue_ class.
 */
package com.dalvebex.model.privilege.types;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MatchTask implements Parcelable {

    public abstract boolean personal_info();

    public abstract boolean voice_feed();

    public static TypeAdapter<MatchTask> typeAdapter(Gson gson) {
        return new $AutoValue_MatchTask.GsonTypeAdapter(gson);
    }
}
