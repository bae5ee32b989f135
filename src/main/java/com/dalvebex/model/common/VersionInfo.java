/*
 * Immutable, Parcelable AutoValue model that wraps VersionData with a force_update flag and an
 * optional latest string. info is required, so JSON without it cannot be read. Like VersionData,
 * its adapter comes from the $AutoValue_ generated class.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VersionInfo implements Parcelable {

    public abstract boolean force_update();

    @Nullable
    public abstract String latest();

    public abstract VersionData info();

    public static TypeAdapter<VersionInfo> typeAdapter(Gson gson) {
        return new $AutoValue_VersionInfo.GsonTypeAdapter(gson);
    }

}
