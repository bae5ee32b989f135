/*
 * Per-user red-envelope rain entry that pairs a uid and username with that user's
 * redenvelope_count and bind_coins, is read only from JSON, is Parcelable, and requires a non-null
 * username.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RedenvelopeRainUser implements Parcelable {

    public abstract long uid();

    public abstract String username();

    public abstract int redenvelope_count();

    public abstract int bind_coins();

    public static TypeAdapter<RedenvelopeRainUser> typeAdapter(Gson gson) {
        return new $AutoValue_RedenvelopeRainUser.GsonTypeAdapter(gson);
    }
}
