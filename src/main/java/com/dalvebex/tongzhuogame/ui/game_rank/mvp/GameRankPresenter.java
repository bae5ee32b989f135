/*
 * Presenter for GameRankView that also inherits ShareHandler's sharing calls and loads rankings by
 * keyword.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GameRankPresenter extends MvpPresenter<GameRankView>, ShareHandler {

    void loadRankByKeyword(String broadType);

}
