/*
 * Abstract Parcelable value with two int counts and a message; typeAdapter gives Gson the adapter
 * from $AutoValue_AICardInfo so JSON can be read into it.
 */
package com.dalvebex.model.user_info;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * AI聊天建立连接 赠送对方卡牌信息
 */
public abstract class AICardInfo implements Parcelable {
    /**
     * 已匹配的卡牌数
     */
    public abstract int match_card_amount();

    /**
     * 可以赠送的卡牌个数
     */
    public abstract int max_amount();

    public abstract String message();

    /**
     * Each call creates a new adapter bound to the given Gson instance.
     */
    public static TypeAdapter<AICardInfo> typeAdapter(Gson gson) {
        return new $AutoValue_AICardInfo.GsonTypeAdapter(gson);
    }

}
