/*
 * Declares three Mosby presenter operations for a BloodyBattleTipsView; none takes arguments or
 * returns a value.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BloodyBattleTipsContract extends MvpPresenter<BloodyBattleTipsView> {

  void loadBattleTips();

  void checkInvitationCode();

  void observeVipInfo();

}
