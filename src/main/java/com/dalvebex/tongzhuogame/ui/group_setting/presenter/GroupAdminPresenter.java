/*
 * Presenter contract for group administration, bound to GroupAdminView through Mosby's
 * MvpPresenter, so attachView accepts that view. It covers member actions by id, edits to the
 * group profile such as name, intro, avatar and notice, switches for notices, verification and
 * mute, and loading a group's settings by id.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.presenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.group.GroupInfo;

import java.util.List;

public interface GroupAdminPresenter extends MvpPresenter<GroupAdminView> {


  void kickMemberById(long memberId);

  void setMemberRole(int memberType, long memberId);

  void changeIntro(String intro);

  void changeAvatar(String avatar);

  void changeNotice(String notice);

  void setNoticeEnabled(String groupInfoId, boolean enabled);

  void updateGroup(GroupInfo groupInfo);

  void checkGroupCode(String code);

  void inviteMembers(GroupInfo groupInfo, List<Long> userIds);

  void changeGroupName(String nickname, GroupInfo groupInfo);

  void setVerifyEnabled(GroupInfo groupInfo, boolean enabled);

  void saveSettings(GroupInfo groupInfo);

  void setMuteState(long groupId, boolean mute);

  void loadGroupSetting(long groupId);
}
