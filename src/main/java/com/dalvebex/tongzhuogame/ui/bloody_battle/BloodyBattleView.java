/*
 * Interface a view implements so callers can drive it: void commands, some taking seconds, a
 * resource id or a count, plus getters for the competition info and the win-user count, which
 * pairs with setWinUsersCount.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import com.dalvebex.model.knockout.types.CompetitionInfo;

public interface BloodyBattleView {

    void preheat();

    void startCountdown(int seconds);

    void startBattle();

    void startBattleEndTransitions();

    void startFinishTransitions();

    void playBgm(int resId);

    void onBack();

    void onBackStack();

    CompetitionInfo getCompetitionInfo();

    void showGameRule();

    void setWinUsersCount(int count);

    int getWinUsersCount();
}
