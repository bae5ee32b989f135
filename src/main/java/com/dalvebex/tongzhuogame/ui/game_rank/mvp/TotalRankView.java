/*
 * View contract that shows a TotalRankInfo ranking or, through showTotalEmpty, an empty state.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.types.TotalRankInfo;

public interface TotalRankView extends MvpView {
    void showTotalRank(TotalRankInfo totalRankInfo);

    void showTotalEmpty();
}
