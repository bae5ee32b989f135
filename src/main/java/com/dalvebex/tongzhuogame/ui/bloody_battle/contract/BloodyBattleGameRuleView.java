/*
 * Marker view interface that extends Mosby's MvpView and adds no callbacks of its own.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BloodyBattleGameRuleView extends MvpView {

}
