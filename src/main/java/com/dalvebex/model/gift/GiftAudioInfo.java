/*
 * Parcelable AutoValue pair linking a gift id string to an audio URL, read from JSON through the
 * Gson adapter returned by typeAdapter.
 */
package com.dalvebex.model.gift;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GiftAudioInfo implements Parcelable {

    public abstract String gift_id();

    public abstract String audio_url();

    public static TypeAdapter<GiftAudioInfo> typeAdapter(Gson gson) {
        return new $AutoValue_GiftAudioInfo.GsonTypeAdapter(gson);
    }
}
