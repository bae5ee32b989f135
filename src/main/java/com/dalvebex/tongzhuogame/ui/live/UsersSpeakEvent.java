/*
 * Creates speak events from a user id and gives the Gson adapter, both backed by LiveUserId.
 */
package com.dalvebex.tongzhuogame.ui.live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UsersSpeakEvent {

    public static UsersSpeakEvent create(long uid) {
        return new LiveUserId(uid);
    }

    public abstract long getUid();


    public static TypeAdapter<UsersSpeakEvent> typeAdapter(Gson gson) {
        return new LiveUserId.UidTypeAdapter(gson);
    }
}
