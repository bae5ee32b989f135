/*
 * Abstract value for one reply item with nullable content, audio URL, type and game info, plus
 * helpers that classify the item by its type string.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * 自动回复
 */
public abstract class AiResponseInfo {
    @Nullable
    public abstract String content();

    @Nullable
    public abstract String audio_url();

    @Nullable
    public abstract String type();

    @Nullable
    public abstract AIGameInfo game_info();

    /**
     * Because the literal comes first, these checks return false instead of throwing when type()
     * is null.
     */
    public boolean isText() {
        return "text".equals(type());
    }

    public boolean isGift() {
        return "gift".equals(type());
    }

    /**
     * Unlike isText and isGift, a "game" item also needs non-null game_info, so callers can use
     * game_info() directly whenever this returns true.
     */
    public boolean isGame() {
        return game_info() != null && "game".equals(type());
    }

    public static TypeAdapter<AiResponseInfo> typeAdapter(Gson gson) {
        return new AutoValue_AiResponseInfo.GsonTypeAdapter(gson);
    }
}
