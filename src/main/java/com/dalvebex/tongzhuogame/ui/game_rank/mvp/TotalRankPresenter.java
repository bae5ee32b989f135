/*
 * Presenter contract for TotalRankView; loadTotalRank takes a type and a game id.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface TotalRankPresenter extends MvpPresenter<TotalRankView> {

    void loadTotalRank(String type, String gameId);

}
