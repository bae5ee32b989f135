/*
 * View contract that receives the contribution ranking as TalentRankInfo, or an empty-state call.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.types.TalentRankInfo;

public interface ContributionRankView extends MvpView {

    void showContributionRank(TalentRankInfo talentRankInfo);

    void showContributionEmpty();
}
