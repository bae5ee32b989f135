/*
 * Declares the Mosby presenter operations for a BattleRecordView; two of them take a user id
 * string.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BattleRecordContract extends MvpPresenter<BattleRecordView> {

  void initUserRecord(String userId);

  void loadVipInfo();

  void loadUserRecord(String userId);

}
