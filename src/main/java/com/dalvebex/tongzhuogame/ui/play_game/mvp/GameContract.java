/*
 * Declares the presenter operations of the game screen: opening a game by URL, with a source or
 * against an AI, creating and confirming orders, gifts, follows, sharing, voice and mute settings,
 * and splitting, merging and querying game rooms. It is a Mosby MvpPresenter bound to
 * GameContractView. Most methods return void, so any outcome has to reach the screen through the
 * attached view. Only isFollowing and loadRegionName return a value.
 */
package com.dalvebex.tongzhuogame.ui.play_game.mvp;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameMultiResult;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.tongzhuogame.ui.tencent_x5.GameView;

/**
 * Presenter for the game screen; its view is a GameContractView. Parameter names such as title1
 * and in stand as declared, so check callers for their meaning.
 */
public interface GameContract extends MvpPresenter<GameContractView> {

    void confirmGameOrder(long orderId);

    void showPlayerEntered(long id);

    void hideGameLoading();

    void showGameEnd();

    void subscribeConversationCmds(long uid);

    /**
     * feedId is a boxed Long, unlike uid, so implementations have to allow for null.
     */
    void giveGift(long uid, Gift gift, Long feedId, int giftCount, String fromPage);

    void addPlayRecord(long uid, String gameId, String mode);

    void shareImage(Context context, Bitmap bitmap);

    void shareGame(Context context, String title, boolean flag, String title1);

    void captureGameView(LinearLayout linearLayout, GameView gameView);

    void showBanner(LinearLayout linearLayout, String in);

    void openGame(GameInfo gameInfo, String url);

    void openGameWithSource(GameInfo gameInfo, String from, String serverUrl, String url);

    /**
     * Takes a serverUrl, which openAiGameInRoom does not.
     */
    void openAiGame(GameInfo gameInfo, String gameId, String serverUrl, String url, String aiId);

    void submitMultiResult(GameMultiResult gameMultiResult);

    void createGameOrder(String item, int number);

    void sendVoiceEnable(boolean enabled, long uid);

    /**
     * uid is a String here, while subscribeConversationCmds, giveGift and sendVoiceEnable take it
     * as a long, so callers may have to convert it.
     */
    boolean isFollowing(String uid);

    /**
     * Unlike openAiGame it has no serverUrl parameter, and its URL is named launchUrl.
     */
    void openAiGameInRoom(GameInfo gameInfo, String gameId, String launchUrl, String aiId);

    void sendShareToUser(ShareInnerInfo info, String toUserId);

    void shortenShareUrl(String longUrl);

    String loadRegionName(String country, String province, String city);

    /**
     * result is a long and uid a String, while sendFightResult in PlayGameCallbacks takes a long
     * fightId and a String result.
     */
    void fightResult(long result, String uid);

    void splitGameRoom(String gameRoomId, String gameId);

    void mergeGameRoom(String gameRoomId, String gameId);

    void loadGameRoomInfo(String gameRoomId, String gameId);

    void loadGameRoomTip(String gameRoomId, String gameId);

    void mute(boolean on);

    void followUser(String uid);

    void showStatus(String name);

    void subscribeGiftCombo();

}
