/*
 * Immutable, Parcelable pairing of a voice_url with an int seconds value, built in code with
 * create or read from JSON through typeAdapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VoiceData implements Parcelable {

    /**
     * voice_url is required, because AutoValue's constructor throws NullPointerException on null.
     * seconds has no range check, so 0 or negative values pass.
     */
    public abstract String voice_url();

    public abstract int seconds();

    public static VoiceData create(String voice_url, int seconds) {

        return new AutoValue_VoiceData(voice_url, seconds);
    }

    public static TypeAdapter<VoiceData> typeAdapter(Gson gson) {
        return new $AutoValue_VoiceData.GsonTypeAdapter(gson);
    }
}
