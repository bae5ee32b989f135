/*
 * Abstract Parcelable value for a game entry, with five string fields and a threetenbp
 * ZonedDateTime end time; typeAdapter supplies its Gson adapter.
 */
package com.dalvebex.model.user_info;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

/**
 * AI聊天返回游戏信息
 */
public abstract class AIGameInfo implements Parcelable{
    public abstract String id();

    public abstract String name();

    public abstract String icon_url();

    public abstract String game_url();

    public abstract String type();

    public abstract ZonedDateTime accept_end_time();

    /**
     * Each call returns a new adapter bound to the given Gson instance.
     */
    public static TypeAdapter<AIGameInfo> typeAdapter(Gson gson) {
        return new $AutoValue_AIGameInfo.GsonTypeAdapter(gson);
    }
}
