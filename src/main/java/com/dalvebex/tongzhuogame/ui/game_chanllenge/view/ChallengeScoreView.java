/*
 * MVP view contract for the challenge score screen: it receives a score, data about another game,
 * and a challenge record to display.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.challenge.ChallengeScore;
import com.dalvebex.model.game.challenge.GameChallengeRecord;
import com.dalvebex.model.game.doll.OtherGameData;

public interface ChallengeScoreView extends MvpView {

  void showScore(ChallengeScore score);

  void showOtherGameData(OtherGameData otherGameData);

  void showChallengeRecord(GameChallengeRecord gameChallengeRecord);
}
