/*
 * Declares the callbacks a Mosby view receives: an int rank, a KnockoutSyncData snapshot, or a
 * text message.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.knockout.types.KnockoutSyncData;

public interface BattleChatView extends MvpView {

  void showRank(int rank);

  void showSyncData(KnockoutSyncData syncData);

  void showMessage(CharSequence message);

}
