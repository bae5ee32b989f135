/*
 * Declares the data for one speaking turn: duration, order, the speaking user, a word and the
 * entry for the next player. The last three may be null.
 */
package com.dalvebex.tongzhuogame.ws.messages.guess_word;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

public abstract class GuessWordSpeak implements Parcelable {

    public abstract int duration();       // 用户发言时长

    public abstract int order();          // 用户上麦顺序

    @Nullable
    public abstract SenderInfo user();    // 发言用户信息

    @Nullable
    public abstract String word();

    @Nullable
    public abstract GuessWordWord next(); // 下一个人数据,可能为空

    /**
     * Creates a fresh adapter bound to the given Gson instance on every call.
     */
    public static TypeAdapter<GuessWordSpeak> typeAdapter(Gson gson) {
        return new $AutoValue_GuessWordSpeak.GsonTypeAdapter(gson);
    }
}
