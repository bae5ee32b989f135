/*
 * Parcelable abstract value type wrapping a list of words. typeAdapter returns the Gson adapter
 * kept in $AutoValue_MuyuConfig.
 */
package com.dalvebex.model.home_meet;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class MuyuConfig implements Parcelable {

    public abstract List<String> words();


    public static TypeAdapter<MuyuConfig> typeAdapter(Gson gson) {
        return new $AutoValue_MuyuConfig.GsonTypeAdapter(gson);
    }

}
