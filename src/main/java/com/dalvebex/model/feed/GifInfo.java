package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GifInfo {

    public abstract String url();

    public abstract int width();

    public abstract int height();

    public static TypeAdapter<GifInfo> typeAdapter(Gson gson) {
        return new AutoValue_GifInfo.GsonTypeAdapter(gson);
    }

    public static GifInfo create(String url, int width, int height) {
        return new AutoValue_GifInfo(url, width, height);
    }
}
