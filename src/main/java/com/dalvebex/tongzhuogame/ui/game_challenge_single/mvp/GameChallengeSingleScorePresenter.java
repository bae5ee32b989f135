/*
 * Presenter contract for the score screen: it loads the user's score and the challenge score, with
 * a retry.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GameChallengeSingleScorePresenter extends MvpPresenter<GameChallengeSingleScoreView> {

    void getUserScore();

    void loadChallengeScore();

    void retry();

}
