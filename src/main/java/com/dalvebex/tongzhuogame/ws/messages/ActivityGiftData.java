/*
 * Describes a gift event as an origin name plus a Gift, and provides a factory for the Gson
 * adapter that reads and writes it.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.gift.Gift;

public abstract class ActivityGiftData {

    public abstract String origin_name();

    public abstract Gift gift_info();

    public static TypeAdapter<ActivityGiftData> typeAdapter(Gson gson) {
        return new AutoValue_ActivityGiftData.GsonTypeAdapter(gson);
    }
}
