/*
 * Declares a danmu message with a type, content variants, a display size, a sender DanmuUser and a
 * DanmuExt. Every part may be null, and typeAdapter gives Gson the JSON adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DanmuMessage {

    @Nullable
    public abstract String type();

    @Nullable
    public abstract String content();

    @Nullable
    public abstract String content_v3();

    @Nullable
    public abstract String display_size();

    @Nullable
    public abstract DanmuUser user();

    @Nullable
    public abstract DanmuExt ext();

    public static TypeAdapter<DanmuMessage> typeAdapter(Gson gson) {
        return new AutoValue_DanmuMessage.GsonTypeAdapter(gson);
    }

}
