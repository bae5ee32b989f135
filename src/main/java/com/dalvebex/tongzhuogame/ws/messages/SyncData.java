/*
 * Immutable pair of counts, online_user_count and star_count, read from JSON via typeAdapter or
 * built locally by create.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

// 建连后的消息同步
@AutoValue
public abstract class SyncData {
    public abstract int online_user_count();

    public abstract int star_count();

    /**
     * Builds a local value with star_count forced to 0; for example, create(12) gives
     * online_user_count 12 and star_count 0.
     */
    public static SyncData create(int online_user_count) {
        return new AutoValue_SyncData(online_user_count, 0);
    }

    public static TypeAdapter<SyncData> typeAdapter(Gson gson) {
        return new AutoValue_SyncData.GsonTypeAdapter(gson);
    }
}
