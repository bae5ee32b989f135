/*
 * Declares a word entry with a label, the word and a speaking duration. It is Parcelable, and its
 * JSON adapter comes from typeAdapter.
 */
package com.dalvebex.tongzhuogame.ws.messages.guess_word;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GuessWordWord implements Parcelable {

    public abstract int label();

    public abstract String word();   // 词

    public abstract int duration();  // 发言时长

    public static TypeAdapter<GuessWordWord> typeAdapter(Gson gson) {
        // The returned adapter reads missing keys as 0, null and 0 unless its setters change them.
        return new $AutoValue_GuessWordWord.GsonTypeAdapter(gson);
    }
}
