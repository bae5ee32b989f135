/*
 * Holds chat room state parsed from JSON: a seat list, a Long manager and a gift_fight PkInfo, all
 * nullable. It is Parcelable, and Gson parses it through the adapter returned by typeAdapter.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ChatInfo implements Parcelable {

    @Nullable
    public abstract List<SeatInfo> seat_list();

    @Nullable
    public abstract Long manager();

    @Nullable
    public abstract PkInfo gift_fight();

    public static TypeAdapter<ChatInfo> typeAdapter(Gson gson) {
        return new $AutoValue_ChatInfo.GsonTypeAdapter(gson);
    }
}
