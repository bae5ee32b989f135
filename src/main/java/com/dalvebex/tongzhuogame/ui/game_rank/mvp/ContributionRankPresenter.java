/*
 * Presenter contract for ContributionRankView, with a single parameterless load call.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ContributionRankPresenter extends MvpPresenter<ContributionRankView> {

    void loadContributionRank();
}
