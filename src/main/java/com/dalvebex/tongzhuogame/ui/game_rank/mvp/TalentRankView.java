/*
 * View contract for the talent ranking, with separate calls for position, a user's score, the
 * list, one detail, and an empty state.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.types.TalentRankInfo;

public interface TalentRankView extends MvpView {

    void showRankPosition(int scoreReadCount);

    /**
     * Receives both an int score and a float currentScore for the given user.
     */
    void showRankScore(int score, float currentScore, String userId);

    void showTalentRankList(TalentRankInfo talentRankInfo);

    void showTalentDetail(TalentRankInfo talentRankInfo);

    void showTalentEmpty();
}
