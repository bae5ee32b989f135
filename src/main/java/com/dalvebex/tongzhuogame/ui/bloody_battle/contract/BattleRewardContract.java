package com.dalvebex.tongzhuogame.ui.bloody_battle.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Reward screen presenter; the view is updated through BattleRewardView callbacks.
 */
public interface BattleRewardContract extends MvpPresenter<BattleRewardView> {

  void getReviveCardCount();

  void showRules();

  void hideRules();

  void onShareClicked();

  void showPrizes();

  void onBackPressed();

  void getNewInvitationCode();
}
