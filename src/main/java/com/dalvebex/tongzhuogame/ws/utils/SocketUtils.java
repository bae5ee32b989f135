/*
 * Entry points that each start WebSocketService for one kind of session. Every method reads the
 * current user from AppLike.selfInfo(), builds a SocketUrlParam with the matching factory and a
 * fixed socket_type number, and passes the resulting Intent to Context.startService. Some methods
 * wrap the start in try/catch and only log a failure, while the others let the exception reach the
 * caller. The chat starters first clear the RxChatMessageBus cache; the keep variants reconnect
 * with identical parameters but leave the cache intact.
 */
package com.dalvebex.tongzhuogame.ws.utils;

import android.content.Context;

import com.dalvebex.model.match.MatchInfo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;
import com.dalvebex.tongzhuogame.ws.type.SocketUrlParam;

import timber.log.Timber;

/**
 * Holds static methods only; the private constructor prevents instances.
 */
public final class SocketUtils {
    private SocketUtils() {
    }

    public static void startBattleSync(Context context, String domain) {
        // Any exception from building the parameters or from startService is logged and swallowed,
        // so the caller carries on without a running connection.
        try {
            context.startService(WebSocketService.newInstance(context,
                    SocketUrlParam.createBattleSync(AppLike.selfInfo(), domain, 8)));
        } catch (Exception e) {
            Timber.e(e, "start battle sync service error, catch oppo crash");
        }
    }

    /**
     * Unlike startBattleSync, this has no guard, so exceptions reach the caller; it sends the same
     * fields but with socket_type 9 instead of 8.
     */
    public static void startGameChallege(Context context, String gameDomain) {
        context.startService(WebSocketService.newInstance(context,
                SocketUrlParam.createMatchGameChallege(AppLike.selfInfo(), gameDomain, 9)));
    }

    public static void startDanmuServer(Context context) {
        try {
            context.startService(WebSocketService.newInstance(context,
                    SocketUrlParam.createDanmu(AppLike.selfInfo(), 0)));
        } catch (Exception e) {
            Timber.e(e, "start danmu service error, catch oppo crash");
        }
    }

    public static void startStreetServer(Context context) {
        try {
            context.startService(WebSocketService.newInstance(context,
                    SocketUrlParam.createStreet(AppLike.selfInfo(), 11)));
        } catch (Exception e) {
            Timber.e(e, "start street service error, catch oppo crash");
        }
    }

    /**
     * The score is forwarded unchanged into the only factory that sets it.
     */
    public static void startMatchDouDiZhu(Context context, int score) {
        context.startService(WebSocketService.newInstance(context,
                SocketUrlParam.createMatchDouDiZhu(AppLike.selfInfo(), score, 6)));
    }

    public static void startMatchPeople(Context context) {
        context.startService(WebSocketService.newInstance(context,
                SocketUrlParam.createMatchPeople(AppLike.selfInfo(), 1)));
    }

    /**
     * This overload sends socket_type 5 with the targeting taken from MatchInfo, while the
     * one-argument overload sends socket_type 1 with the default targeting.
     */
    public static void startMatchPeople(Context context, MatchInfo matchInfo) {
        context.startService(WebSocketService.newInstance(context,
                SocketUrlParam.createMatchSelectPeople(AppLike.selfInfo(), 5, matchInfo.voice_chat()
                        , matchInfo.target_gender(), matchInfo.target_age_min(), matchInfo.target_age_max())));
    }

    public static void startMatchGame(Context context, String gameId) {
        context.startService(WebSocketService.newInstance(context,
                SocketUrlParam.createMatchGame(AppLike.selfInfo(), gameId, 2)));
    }

    public static void startMatchGameDanmuServer(Context context) {
        try {
            context.startService(WebSocketService.newInstance(context,
                    SocketUrlParam.createMatchGameDanmu(AppLike.selfInfo(), 12)));
        } catch (Exception e) {
            Timber.e(e, "start match game danmu service error, catch oppo crash");
        }
    }

    /**
     * Uses the same factory as startMatchGameDanmuServer; only socket_type 13 versus 12 tells the
     * two sessions apart.
     */
    public static void startHomeDanmuServer(Context context) {
        try {
            context.startService(WebSocketService.newInstance(context,
                    SocketUrlParam.createMatchGameDanmu(AppLike.selfInfo(), 13)));
        } catch (Exception e) {
            Timber.e(e, "start match game danmu service error, catch oppo crash");
        }
    }

    /**
     * Uses the createAgainGame overload that sets with_uid, not the one that sets the with_ai
     * fields.
     */
    public static void startAgainGame(Context context, String gameId, long withUid) {
        context.startService(WebSocketService.newInstance(context,
                SocketUrlParam.createAgainGame(AppLike.selfInfo(), gameId, withUid, 3)));
    }

    public static void startBattleGame(Context context, String gameDomain, String competitionId) {
        context.startService(WebSocketService.newInstance(context,
                SocketUrlParam.createMatchBattle(AppLike.selfInfo(), gameDomain, competitionId, 7)));
    }

    /*清空聊天缓存后连接聊天室*/
    public static void startChatServer(Context context, String domain, long room_id, boolean is_publisher, String which_door, long recommend_uid) {
        // The cache is cleared before the start attempt, so it is emptied even if startService
        // then fails.
        RxChatMessageBus.getDefault().clearCache();
        try {
            context.startService(WebSocketService.newInstance(context,
                    SocketUrlParam.createChat(AppLike.selfInfo(), domain, room_id, 10, is_publisher, which_door, recommend_uid)));
        } catch (Exception e) {
            Timber.e(e, "start chat service error, catch oppo crash");
        }

    }

    /*清空聊天缓存后连接电影聊天室*/
    public static void startMovieChatServer(Context context, String domain, long room_id) {
        // Movie chat shares socket_type 10 with chat; createMovieChat tells it apart by setting
        // which_door to "movie" and is_publisher to false.
        RxChatMessageBus.getDefault().clearCache();
        try {
            context.startService(WebSocketService.newInstance(context,
                    SocketUrlParam.createMovieChat(AppLike.selfInfo(), domain, room_id, 10)));
        } catch (Exception e) {
            Timber.e(e, "start chat service error, catch oppo crash");
        }

    }


    /*保持聊天室的连接, 不清空缓存*/
    public static void keepChatServer(Context context, String domain, long room_id, boolean is_publisher, String which_door, long recommend_uid) {
        // Sends exactly the same parameters as startChatServer but keeps the messages already
        // cached on the bus.
        try {
            context.startService(WebSocketService.newInstance(context,
                    SocketUrlParam.createChat(AppLike.selfInfo(), domain, room_id, 10, is_publisher, which_door, recommend_uid)));
        } catch (Exception e) {
            Timber.e(e, "start chat service error, catch oppo crash");
        }
    }

    /*保持电影聊天室的连接, 不清空缓存*/
    public static void keepMovieChatServer(Context context, String domain, long room_id) {
        try {
            context.startService(WebSocketService.newInstance(context,
                    SocketUrlParam.createMovieChat(AppLike.selfInfo(), domain, room_id, 10)));
        } catch (Exception e) {
            Timber.e(e, "start chat service error, catch oppo crash");
        }
    }
}
