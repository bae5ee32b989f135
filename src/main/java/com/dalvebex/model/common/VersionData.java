/*
 * Immutable AutoValue model of update details: content text, a download link, a title, a numeric
 * version_code and a version_name. It implements Parcelable so it can travel in Android bundles
 * and intents, and its Gson adapter comes from the $AutoValue_ generated class.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VersionData implements Parcelable {

    public abstract String content();

    public abstract String download_url();

    public abstract String title();

    public abstract int version_code();

    public abstract String version_name();

    public static TypeAdapter<VersionData> typeAdapter(Gson gson) {
        return new $AutoValue_VersionData.GsonTypeAdapter(gson);
    }
}
