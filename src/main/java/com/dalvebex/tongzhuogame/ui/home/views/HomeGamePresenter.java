/*
 * Presenter contract for the home game page, bound to HomeGameView. It covers load, wait, show,
 * hide, refresh and destroy callbacks, game selection and hints, bubble users and their remaining
 * count, voice settings and joining a game.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game.GameData;

public interface HomeGamePresenter extends MvpPresenter<HomeGameView> {

    void onGameLoad();

    void onGameWait();

    void onGameShow();

    void onGameSelected(GameData gameData);

    void onGameRefresh();

    void loadBubbleUsers();

    void updateVoiceSetting();

    void getBubbleLeftCount();

    void onGameHint(String text);

    void onGameHide();

    void onGameDestroy();

    /**
     * Needs a Context and a boxed Long roomId, which can be null, besides game id, channel id,
     * name and a long duration.
     */
    void joinGame(String gameId, String channelId, Long roomId, String name, long duration, Context context);

}
