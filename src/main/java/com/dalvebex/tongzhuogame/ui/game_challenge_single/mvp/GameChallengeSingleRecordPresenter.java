/*
 * Presenter contract for the record screen: it resets the screen and takes progress and score
 * updates as ints.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GameChallengeSingleRecordPresenter extends MvpPresenter<GameChallengeSingleRecordView> {

    void reset();

    void updateProgress(int progress);

    void updateScore(int score);

}
