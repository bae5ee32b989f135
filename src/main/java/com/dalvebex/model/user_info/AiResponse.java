/*
 * Abstract wrapper for an AI chat reply that holds a nullable list of AiResponseInfo items; its
 * adapter reads that list from the "responses" key.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * ai聊天消息响应
 */
public abstract class AiResponse {

    /**
     * [
     * {
     * "content": "string",
     * "audio_url": "string",
     * "type": "text",
     * "game_info": null
     * }
     * ]
     */
    @Nullable
    @SuppressWarnings("mutable")
    public abstract List<AiResponseInfo> responses();

    /**
     * A new adapter is created on each call, so defaults set on one adapter do not affect another.
     */
    public static TypeAdapter<AiResponse> typeAdapter(Gson gson) {
        return new AutoValue_AiResponse.GsonTypeAdapter(gson);
    }

}
