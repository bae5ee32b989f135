/*
 * Describes one movie as an immutable value that can go into a Parcel and be parsed through the
 * Gson adapter returned by typeAdapter. Of its fields, only origin_text is marked @Nullable.
 */
package com.dalvebex.model.video;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MovieInfo implements Parcelable {

    public abstract long movie_id();

    public abstract String cover_image_url();

    public abstract String name();

    public abstract String origin_url();

    public abstract long duration();

    public abstract long played_seconds();

    @Nullable
    public abstract String origin_text();

    public static TypeAdapter<MovieInfo> typeAdapter(Gson gson) {
        return new AutoValue_MovieInfo.GsonTypeAdapter(gson);
    }
}
