/*
 * Declares seven Mosby presenter operations for a BattleRewardView; none takes an argument and
 * none returns a value.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BattleRewardContract extends MvpPresenter<BattleRewardView> {

  void getReviveCardCount();

  void loadTotalPrize();

  void observeVipInfo();

  void checkNewInvitationCodeUsed();

  void loadWeekPrize();

  void observeRoundStart();

  void getNewInvitationCode();
}
