/*
 * Immutable value holding only the can_broadcast flag. create builds one in code, Parcelable lets
 * it travel in an Intent or Bundle, and typeAdapter lets Gson read and write it as JSON.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

// 开播、关播消息推送
@AutoValue
public abstract class StarData implements Parcelable {

    public abstract boolean can_broadcast();

    public static StarData create(boolean can_broadcast) {
        return new AutoValue_StarData(can_broadcast);
    }

    public static TypeAdapter<StarData> typeAdapter(Gson gson) {
        return new $AutoValue_StarData.GsonTypeAdapter(gson);
    }

}
