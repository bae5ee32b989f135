/*
 * Immutable, Parcelable stream address set read by Gson. pull_url and push_url are required,
 * because AutoValue rejects null for them, while audio_pull_new_url may be absent.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Stream implements Parcelable {

    public static TypeAdapter<Stream> typeAdapter(Gson gson) {
        return new AutoValue_Stream.GsonTypeAdapter(gson);
    }

    public abstract String pull_url();

    public abstract String push_url();

    @Nullable
    public abstract String audio_pull_new_url();
}
