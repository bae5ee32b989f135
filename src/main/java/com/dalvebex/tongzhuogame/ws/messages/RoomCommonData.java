/*
 * Generic room text message with an optional icon and prefix, read only from JSON.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class RoomCommonData {

    abstract public
    @Nullable
    String icon_url();

    abstract public
    @Nullable
    String prefix();

    abstract public String message();

    public static TypeAdapter<RoomCommonData> typeAdapter(Gson gson) {
        return new AutoValue_RoomCommonData.GsonTypeAdapter(gson);
    }

    /**
     * Equality uses message alone, so two instances with the same text but a different icon_url or
     * prefix are equal and collapse into one entry in a HashSet, and hashCode follows the same
     * rule.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof RoomCommonData) {
            return message().equals(((RoomCommonData) obj).message());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return message().hashCode();
    }
}
