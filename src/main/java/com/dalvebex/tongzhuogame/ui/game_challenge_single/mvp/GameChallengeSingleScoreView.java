/*
 * View contract for the score screen: it receives a challenge score, the other game's data, and a
 * challenge record, each through its own method.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.challenge.ChallengeScore;
import com.dalvebex.model.game.challenge.GameChallengeSingleRecord;
import com.dalvebex.model.game.doll.OtherGameData;

public interface GameChallengeSingleScoreView extends MvpView {

    void showChallengeScore(ChallengeScore challengeScore);

    void showOtherGameData(OtherGameData data);

    void showGameRecord(GameChallengeSingleRecord record);
}
