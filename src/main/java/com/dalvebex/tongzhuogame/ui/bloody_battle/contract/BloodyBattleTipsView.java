/*
 * Declares Mosby view callbacks to toggle a start control, show VipInfo and display one DanMuModel
 * item.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.vip.VipInfo;

public interface BloodyBattleTipsView extends MvpView {

  void setStartEnabled(boolean enabled);

  void showVipInfo(VipInfo vipInfo);

  void showDanmaku(com.anbetter.danmuku.model.DanMuModel danmaku);
}
