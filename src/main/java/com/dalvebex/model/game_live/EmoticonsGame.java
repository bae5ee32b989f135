/*
 * Carries the text and image URLs for an emoticon game message as four string values, none marked
 * nullable, read from JSON through the adapter returned by typeAdapter.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EmoticonsGame {

    public abstract String message();

    public abstract String background_url();

    public abstract String chat_message();

    public abstract String background_title_url();

    public static TypeAdapter<EmoticonsGame> typeAdapter(Gson gson) {
        return new AutoValue_EmoticonsGame.GsonTypeAdapter(gson);
    }
}
