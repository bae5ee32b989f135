/*
 * Immutable Parcelable record holding a single long score; typeAdapter returns the generated
 * adapter for Gson conversion.
 */
package com.dalvebex.model.user_info;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CharmInfo implements Parcelable {

    public abstract long score();

    public static TypeAdapter<CharmInfo> typeAdapter(Gson gson) {
        return new AutoValue_CharmInfo.GsonTypeAdapter(gson);
    }
}
