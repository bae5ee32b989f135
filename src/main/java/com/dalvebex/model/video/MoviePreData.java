/*
 * Wraps one MovieInfo for play-list responses and exposes the Gson adapter that parses it.
 */
package com.dalvebex.model.video;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MoviePreData {

    public abstract MovieInfo movie_info();

    public static TypeAdapter<MoviePreData> typeAdapter(Gson gson) {
        return new AutoValue_MoviePreData.GsonTypeAdapter(gson);
    }
}
