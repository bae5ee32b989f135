/*
 * Describes one style from the list danmuStyles returns, with its preview, colours and Android
 * image URL. Every field is a non-null String, price included, so JSON missing any of them fails
 * when the object is built.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DanmuStyle {

    public static TypeAdapter<DanmuStyle> typeAdapter(Gson gson) {
        return new AutoValue_DanmuStyle.GsonTypeAdapter(gson);
    }

    public abstract String id();

    public abstract String name();

    public abstract String preview_url();

    public abstract String price();

    public abstract String username_color();

    public abstract String content_color();

    public abstract String image_url_for_android();
}
