/*
 * Marker presenter interface that ties BloodyBattleGameRuleView to Mosby without adding
 * operations.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BloodyBattleGameRuleContract extends MvpPresenter<BloodyBattleGameRuleView> {

}
