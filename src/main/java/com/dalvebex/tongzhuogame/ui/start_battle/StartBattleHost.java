/*
 * Lets the match fragment reach its activity: StartBattleFragment reads competition info, pushes
 * sync data and reports game results through it.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import com.dalvebex.model.knockout.types.CompetitionInfo;
import com.dalvebex.model.knockout.types.KnockoutSyncData;

public interface StartBattleHost {

    void startMatch();

    void showGameResult(long fightId);

    void showGameResult();

    int getLastResurrection();

    CompetitionInfo getCompetitionInfo();

    KnockoutSyncData getSyncData();

    void setSyncData(KnockoutSyncData syncData);

    void useResurrection(int num);
}
