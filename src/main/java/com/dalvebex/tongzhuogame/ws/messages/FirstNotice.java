/*
 * Immutable notice that pairs display text with a voice-chat flag, built by create or read from
 * JSON through the Gson adapter, and Parcelable so it can be passed between Android components.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class FirstNotice implements Parcelable {

    abstract public String text();

    abstract public boolean isVoiceChat();

    public static TypeAdapter<FirstNotice> typeAdapter(Gson gson) {
        return new $AutoValue_FirstNotice.GsonTypeAdapter(gson);
    }

    public static FirstNotice create(String text, boolean isVoiceChat) {
        return new AutoValue_FirstNotice(text, isVoiceChat);
    }
}
