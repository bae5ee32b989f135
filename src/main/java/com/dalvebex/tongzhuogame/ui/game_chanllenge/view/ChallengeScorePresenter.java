/*
 * MVP presenter contract attached to a ChallengeScoreView: load scores, fetch the user's score,
 * reset.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ChallengeScorePresenter extends MvpPresenter<ChallengeScoreView>{
     void loadScore();
     void getUserScore();
     void reset();
}
