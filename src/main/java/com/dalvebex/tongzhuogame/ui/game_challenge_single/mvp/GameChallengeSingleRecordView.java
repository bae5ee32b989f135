/*
 * View contract that shows a challenge record, either as the current record or as the final
 * challenge result.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.challenge.GameChallengeSingleRecord;

public interface GameChallengeSingleRecordView extends MvpView {

    void showRecord(GameChallengeSingleRecord record);

    void showChallengeResult(GameChallengeSingleRecord record);

}
