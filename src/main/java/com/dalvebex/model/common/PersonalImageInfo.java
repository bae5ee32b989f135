/*
 * Value type for a personal image, with a factory for the Gson adapter that reads and writes it.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PersonalImageInfo {
    public abstract String id();
    public abstract String name();
    public abstract int gender();
    public abstract String thumb_url();
    public abstract String zip_url();
    public abstract boolean for_vip();
    /**
     * Each call builds a new adapter with default values unset.
     */
    public static TypeAdapter<PersonalImageInfo> typeAdapter(Gson gson){
        return new AutoValue_PersonalImageInfo.GsonTypeAdapter(gson);
    }
}
