/*
 * MVP presenter contract attached to a ChallengeRecordView: load a record by game id, submit a
 * score, reset.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ChallengeResultPresenter extends MvpPresenter<ChallengeRecordView> {

    void loadRecord(long gameId);

    void submitScore(long game_id, long score);

    void reset();
}
