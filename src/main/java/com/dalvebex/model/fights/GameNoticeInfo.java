/*
 * Holds a game notice between two users identified by uid, with a game name, a result type and
 * optional user models; instances come from the static factories or createFrom, and are read from
 * JSON through the adapter that typeAdapter returns.
 */
package com.dalvebex.model.fights;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class GameNoticeInfo {
    public abstract long from_uid();

    @Nullable
    public abstract UserInfoModel from_user();

    public abstract long with_uid();

    @Nullable
    public abstract UserInfoModel with_user();

    public abstract String game_name();

    public abstract String result_type();

    public static GameNoticeInfo create(long fromUid, long withUid, String gameName, String resultType) {
        return new AutoValue_GameNoticeInfo(fromUid, null, withUid, null, gameName, resultType);
    }

    public static GameNoticeInfo fake(long fromUid, long withUid, String gameName, String resultType) {
        return new AutoValue_GameNoticeInfo(fromUid, null, withUid, null, gameName, resultType);
    }

    /**
     * Takes every scalar value from the argument rather than from the receiver, and pairs it with
     * the given user models, which may be null.
     */
    public GameNoticeInfo createFrom(GameNoticeInfo gameNoticeInfo, UserInfoModel fromUser, UserInfoModel withUser) {
        return new AutoValue_GameNoticeInfo(gameNoticeInfo.from_uid(), fromUser, gameNoticeInfo.with_uid(), withUser, gameNoticeInfo.game_name(), gameNoticeInfo.result_type());
    }


    public static TypeAdapter<GameNoticeInfo> typeAdapter(Gson gson) {
        return new AutoValue_GameNoticeInfo.GsonTypeAdapter(gson);
    }

}
