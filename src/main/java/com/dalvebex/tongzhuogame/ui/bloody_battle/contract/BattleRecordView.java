/*
 * Declares Mosby view callbacks that receive a VipInfo or a KnockoutRecord, plus two signals that
 * take no arguments.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.knockout.types.KnockoutRecord;
import com.dalvebex.model.vip.VipInfo;

public interface BattleRecordView extends MvpView {

  void showVipInfo(VipInfo vipInfo);

  void showRecord(KnockoutRecord record);

  void startBattle();

  void hideLoading();

}
