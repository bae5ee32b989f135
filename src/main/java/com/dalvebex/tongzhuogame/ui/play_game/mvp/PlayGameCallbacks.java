/*
 * Presenter for PlayView with one operation, which reports a fight result by the fight's id.
 */
package com.dalvebex.tongzhuogame.ui.play_game.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface PlayGameCallbacks extends MvpPresenter<PlayView> {

    void sendFightResult(long fightId, String result);

}
