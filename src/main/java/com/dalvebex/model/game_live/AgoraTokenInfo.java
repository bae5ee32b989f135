/*
 * Declares a Parcelable value holding one access token string; typeAdapter builds the generated
 * Gson adapter bound to the given Gson instance.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AgoraTokenInfo implements Parcelable {
    public abstract String access_token();

    public static TypeAdapter<AgoraTokenInfo> typeAdapter(Gson gson) {
        return new $AutoValue_AgoraTokenInfo.GsonTypeAdapter(gson);
    }

}
