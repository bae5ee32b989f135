/*
 * Holds the two unread counts that getCommonUnread returns, read from JSON by the Gson adapter
 * below. Both are primitive ints and never null.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CommonUnread {

    public static TypeAdapter<CommonUnread> typeAdapter(Gson gson) {
        return new AutoValue_CommonUnread.GsonTypeAdapter(gson);
    }

    public abstract int system_message_unread_count();

    public abstract int new_friend_unread_count();
}
