/*
 * Declares what a challenge screen offers: showing results with or without an opponent score,
 * getting and setting the record and the other-game data, back control, gotoMatch and retart.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import com.dalvebex.model.game.challenge.GameChallengeRecord;
import com.dalvebex.model.game.doll.OtherGameData;

public interface GameChallengeView {

    boolean isFeature();

    void showGameResult();

    void showGameResult(long otherScore);

    void setGameRecord(GameChallengeRecord gameRecord);

    void setOtherGameData(OtherGameData otherGameData);

    OtherGameData getGameChallengeInfo();

    GameChallengeRecord getGameRecord();

    void setCanBack(boolean canBack);

    void gotoMatch();

    void retart();
}
