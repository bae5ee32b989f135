/*
 * Declares one player's entry, made of sender info, order and score. It is Parcelable, and its
 * Gson adapter comes from typeAdapter.
 */
package com.dalvebex.tongzhuogame.ws.messages.guess_word;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

public abstract class GuessWordInfo implements Parcelable {

    public abstract SenderInfo user();

    public abstract int order();      // 用户上麦顺序

    public abstract int score();

    /**
     * Returns a new adapter bound to the given Gson instance on every call.
     */
    public static TypeAdapter<GuessWordInfo> typeAdapter(Gson gson) {
        return new $AutoValue_GuessWordInfo.GsonTypeAdapter(gson);
    }
}
