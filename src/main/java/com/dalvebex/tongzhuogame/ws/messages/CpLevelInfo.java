/*
 * Declares a record with one love_level int that is Parcelable, and gives Gson an adapter for it.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CpLevelInfo implements Parcelable {

    public abstract int love_level();

    public static TypeAdapter<CpLevelInfo> typeAdapter(Gson gson) {
        return new $AutoValue_CpLevelInfo.GsonTypeAdapter(gson);
    }
}
