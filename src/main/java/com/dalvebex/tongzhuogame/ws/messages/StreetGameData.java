/*
 * Immutable record of game, fight, room and user ids plus type, name, icon and server fields, read
 * from JSON through the adapter from typeAdapter. It has no factory, so instances come from that
 * adapter. The uid, fight_id and with_uid properties are primitive longs and can't be null; every
 * String property may be.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class StreetGameData {

    @Nullable
    public abstract String id();

    @Nullable
    public abstract String game_id();

    public abstract long uid();

    public abstract long fight_id();

    @Nullable
    public abstract String room_id();

    public abstract long with_uid();

    @Nullable
    public abstract String type();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String icon_url();

    @Nullable
    public abstract String server_url();

    public static TypeAdapter<StreetGameData> typeAdapter(Gson gson) {
        return new AutoValue_StreetGameData.GsonTypeAdapter(gson);
    }
}
