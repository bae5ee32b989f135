/*
 * Declares what a single-player challenge screen exposes: starting and restarting a game, storing
 * and reading the challenge info and current record, allowing or blocking back navigation, and
 * showing a game result event.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import com.dalvebex.model.game.challenge.GameChallengeSingleRecord;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

public interface GameChallengeSingleView {

    void startGame();

    void setOtherGameData(OtherGameData gameData);

    void setRecord(GameChallengeSingleRecord record, boolean isFeature);

    OtherGameData getGameChallengeInfo();

    GameChallengeSingleRecord getGameRecord();

    void reStart();

    boolean isFeature();
    
    void setCanBack(boolean canBack);

    void showGameResult(GameResultEvent event);
}
