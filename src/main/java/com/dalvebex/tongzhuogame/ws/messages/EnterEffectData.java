/*
 * Declares an entry effect record with an animation URL, a color and a text, and gives Gson a JSON
 * adapter for it.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EnterEffectData {

    public abstract String webp_url();

    public abstract String color();

    public abstract String text();

    public static TypeAdapter<EnterEffectData> typeAdapter(Gson gson) {
        return new AutoValue_EnterEffectData.GsonTypeAdapter(gson);
    }
}
