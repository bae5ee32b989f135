/*
 * Declares Mosby view callbacks that display a revive card count, VipInfo, total and weekly prize
 * objects and an invitation code string. It also has a boolean toggle for sharing and a callback
 * with no argument for an empty state.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.knockout.types.UserTotalPrize;
import com.dalvebex.model.knockout.types.UserWeekPrize;
import com.dalvebex.model.vip.VipInfo;

public interface BattleRewardView extends MvpView {

  void showReviveCardCount(int reviveCardCount);

  void showVipInfo(VipInfo vipInfo);

  void showTotalPrize(UserTotalPrize userTotalPrize);

  void showWeekPrize(UserWeekPrize userWeekPrize);

  void setShareEnabled(boolean enabled);

  void showEmptyState();

  void showInvitationCode(String invitationCode);

}
