/*
 * Opponent request that carries a nullable opponent uid, built by create or read from JSON, and
 * Parcelable.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SendOpponentData implements Parcelable {

    abstract public
    @Nullable
    Long opponent_uid();

    public static TypeAdapter<SendOpponentData> typeAdapter(Gson gson) {
        return new $AutoValue_SendOpponentData.GsonTypeAdapter(gson);
    }

    public static SendOpponentData create(Long opponent_uid) {
        return new AutoValue_SendOpponentData(opponent_uid);
    }
}
