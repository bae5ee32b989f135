/*
 * Opponent notice that wraps an optional SenderInfo, is read only from JSON since it has no
 * factory, and is Parcelable for passing between Android components.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ReceiveOpponentData implements Parcelable {

    abstract public
    @Nullable
    SenderInfo opponent_user_info();

    public static TypeAdapter<ReceiveOpponentData> typeAdapter(Gson gson) {
        return new $AutoValue_ReceiveOpponentData.GsonTypeAdapter(gson);
    }
}
