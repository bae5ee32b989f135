/*
 * View contract whose only call displays a TalentRankInfo ranking.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.types.TalentRankInfo;

public interface PersonalRankView extends MvpView {
    void showTalentRank(TalentRankInfo talentRankInfo);
}
