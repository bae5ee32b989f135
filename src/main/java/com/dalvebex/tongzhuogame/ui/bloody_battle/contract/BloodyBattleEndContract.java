/*
 * Declares two Mosby presenter operations for a BloodyBattleEndView, each keyed by a competition
 * id string.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BloodyBattleEndContract extends MvpPresenter<BloodyBattleEndView> {

  void loadCompetitionResult(String competitionId);

  void loadUserRecord(String competitionId);
}
