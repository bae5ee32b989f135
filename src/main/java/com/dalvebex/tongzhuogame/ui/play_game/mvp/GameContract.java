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
 * Presenter for the game screen; its view is a GameContractView. Parameter names such as title1,
 * in and spell stand as declared, so check callers for their meaning.
 */
public interface GameContract extends MvpPresenter<GameContractView> {

    void showCountdown(long roomId);

    void showPlayerEntered(long id);

    void hideGameLoading();

    void showGameEnd();

    void showRoomState(long state);

    /**
     * amount is a boxed Long, unlike senderId, so implementations have to allow for null.
     */
    void showGiftAnimation(long senderId, Gift gift, Long amount, int giftTag, String giftDesc);

    void showChatMessage(long takerPassportId, String chat, String msg);

    void shareImage(Context context, Bitmap bitmap);

    void shareGame(Context context, String title, boolean flag, String title1);

    void attachGameView(LinearLayout linearLayout, GameView gameView);

    void showBanner(LinearLayout linearLayout, String in);

    void showGameInfo(GameInfo gameInfo, String spell);

    void showGameInvite(GameInfo gameInfo, String roomId, String name, String iconUrl);

    void showGameResult(GameInfo gameInfo, String innerHash, String schema, String username, String uid);

    void showMultiResult(GameMultiResult gameMultiResult);

    void showScore(String diff, int score);

    void setGameOn(boolean on, long state);

    /**
     * Answers synchronously with a boolean, so callers can branch on the result directly.
     */
    boolean canPlay(String disallowedGames);

    void showGameShare(GameInfo gameInfo, String title, String roomId, String title1);

    void showShareInfo(ShareInnerInfo info, String msg);

    void showError(String msg);

    String formatText(String template, String action, String item);

    void fightResult(long result, String uid);

    void showTip(String title, String message);

    void showHint(String title, String message);

    void showAlert(String title, String message);

    void showPrompt(String title, String message);

    void mute(boolean on);

    void showFeedback(String orientation);

    void showStatus(String name);

    void dismissAll();

}
