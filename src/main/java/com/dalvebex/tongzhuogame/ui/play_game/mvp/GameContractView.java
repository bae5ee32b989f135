/*
 * Lists what the game-screen presenter can ask of its view: showing room info and tips, gifts and
 * their senders, share links, pair results, pay orders and charge results, uploading a file,
 * loading a game URL or reporting that it failed, and offering a retry. getActivity is the only
 * member that returns a value.
 */
package com.dalvebex.tongzhuogame.ui.play_game.mvp;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.GameRoomInfo;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.money.PayOrder;

import java.io.File;

public interface GameContractView extends MvpView  {

    void showEmpty();

    void showRoomInfo(GameRoomInfo game_live);

    void showRoomTip(GameRoomInfo game_live, String msg);

    void showGift(GiftInfo giftInfo);

    void showGiftSender(GiftInfo giftInfo, UserInfoModel userInfoModel);

    void showShareUrl(String shortUrl);

    void showPair(String result, String item);

    void uploadFile(boolean flag, File file, String extension);

    void showPayOrder(PayOrder money);

    void onGameUrlError();

    void loadGameUrl(String url);

    Activity getActivity();

    void showChargeResult(int resultCode);

    void showRetry();

    /**
     * Receives the peer's game voice setting.
     */
    void setMicAllowed(boolean allowed);

}
