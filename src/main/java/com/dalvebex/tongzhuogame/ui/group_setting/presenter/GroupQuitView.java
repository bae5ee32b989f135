package com.dalvebex.tongzhuogame.ui.group_setting.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.FamilyRankUserInfo;
import com.dalvebex.model.group.GroupInfo;

import java.util.List;

import n.e.a.u;

public interface GroupQuitView extends MvpView {

  /**
   * The time value now is passed along with the ranks for display.
   */
  void showRankList(GroupInfo groupInfo, List<FamilyRankUserInfo> rankUserInfos, u now);

  void showQuitResult(long groupId);
}
