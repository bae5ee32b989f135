/*
 * Declares a mood with an id, an icon URL, a list of reason strings, a name and a color;
 * typeAdapter supplies the Gson adapter that builds concrete instances.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class BubbleMood {

    public abstract String mood_id();

    public abstract String icon_url();

    public abstract List<String> reason();

    public abstract String name();

    public abstract String color();

    public static TypeAdapter<BubbleMood> typeAdapter(Gson gson) {
        return new AutoValue_BubbleMood.GsonTypeAdapter(gson);
    }

}
