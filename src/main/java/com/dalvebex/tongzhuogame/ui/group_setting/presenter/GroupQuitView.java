/*
 * View contract that receives a group's rank list along with a ZonedDateTime supplied by the
 * caller, and the id of a group after quitting.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.FamilyRankUserInfo;
import com.dalvebex.model.group.GroupInfo;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public interface GroupQuitView extends MvpView {

  void showRankList(GroupInfo groupInfo, List<FamilyRankUserInfo> rankUserInfos, ZonedDateTime now);

  void showQuitResult(long groupId);
}
