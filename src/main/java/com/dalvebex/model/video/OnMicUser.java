/*
 * Holds one user's avatar URL and can be parceled; typeAdapter returns the JSON adapter that reads
 * the avatar_url key.
 */
package com.dalvebex.model.video;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class OnMicUser implements Parcelable {

    public abstract String avatar_url();

    public static TypeAdapter<OnMicUser> typeAdapter(Gson gson) {
        return new AutoValue_OnMicUser.GsonTypeAdapter(gson);
    }
}
