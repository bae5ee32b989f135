/*
 * Immutable, Parcelable wrapper around a single user_list of ids, read from JSON through the
 * adapter from typeAdapter. It has no factory, and the list can't be null.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class VoiceListData implements Parcelable {
    public abstract List<Long> user_list();

    public static TypeAdapter<VoiceListData> typeAdapter(Gson gson) {
        return new $AutoValue_VoiceListData.GsonTypeAdapter(gson);
    }
}
