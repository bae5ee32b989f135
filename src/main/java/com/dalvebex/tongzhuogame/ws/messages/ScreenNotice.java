/*
 * Immutable message holding one text, screen_txt, which can be parcelled and is converted to and
 * from JSON by the Gson adapter that typeAdapter returns.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ScreenNotice implements Parcelable {

    public static TypeAdapter<ScreenNotice> typeAdapter(Gson gson) {
        return new $AutoValue_ScreenNotice.GsonTypeAdapter(gson);
    }

    public abstract String screen_txt();
}
