/*
 * View contract that receives CollaborationTotalRankInfo either as the total ranking or as the
 * personal one, plus an empty-state call.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.types.CollaborationTotalRankInfo;

public interface CollaborationRankView extends MvpView {
    void showTotalRank(CollaborationTotalRankInfo rankInfo);

    void showPersonalRank(CollaborationTotalRankInfo personalRankInfo);

    void showEmpty();
}
