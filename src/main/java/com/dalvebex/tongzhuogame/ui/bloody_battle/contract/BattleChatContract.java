/*
 * Declares the operations a Mosby presenter bound to BattleChatView must provide; none returns a
 * value.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BattleChatContract extends MvpPresenter<BattleChatView> {

  void loadChatMessages();

  void observeSyncData();

  void startFakeChat();

  void startBattleSync();

  void getReviveCardCount();

  void submitResult(String winUid, int reviveCardCount);

}
