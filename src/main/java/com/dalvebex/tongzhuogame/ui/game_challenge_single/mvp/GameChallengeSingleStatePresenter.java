/*
 * Presenter contract that starts a game, loads one game's info by id, and ends a challenge by its
 * record id.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GameChallengeSingleStatePresenter extends MvpPresenter<GameChallengeSingleGameListView> {

    void startGame();

    void loadGameInfo(String gameId);

    void endChallenge(int recordId);

}
