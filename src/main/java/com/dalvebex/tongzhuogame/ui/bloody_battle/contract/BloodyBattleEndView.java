/*
 * Declares Mosby view callbacks that take a float progress, a danmuku-library DanMuModel or a
 * KnockoutRecord, plus showLoading, which takes nothing.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.knockout.types.KnockoutRecord;

public interface BloodyBattleEndView extends MvpView {

  void showLoading();

  void showPrize(float progress);

  void showDanmaku(com.anbetter.danmuku.model.DanMuModel danmaku);

  void showRecord(KnockoutRecord record);

}
