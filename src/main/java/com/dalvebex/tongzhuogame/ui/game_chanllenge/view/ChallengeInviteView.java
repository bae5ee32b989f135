package com.dalvebex.tongzhuogame.ui.game_chanllenge.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter of the challenge match screen: the match socket's messages, the game list and the
 * matched game, and quitting the challenge.
 */
public interface ChallengeInviteView extends MvpPresenter<GameListView> {

    void subscribeWsMessages();

    void loadGame(String gameName);

    void loadGames();

    void quitChallenge(long recordId);
}
