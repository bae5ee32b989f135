/*
 * View contract that the admin screen implements. It receives group info, setting info, member and
 * role lists, verify and mute states, save outcomes, a loading dialog and a request to close the
 * page.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.FamilyRoleUser;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupSettingInfo;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;

import java.util.List;

public interface GroupAdminView extends MvpView {

  void showGroupInfo(GroupInfo groupInfo);

  void showSettingInfo(GroupSettingInfo settingInfo);

  void showNameChange(String nickname, String invitation);

  void showVerifyStatus(boolean verify);

  void showSaveSuccess();

  void showSaveFailure();

  void finishPage();

  void showLoadingDialog();

  void showShortcutList(List<FamilyMemberItem> familyMemberItems);

  void showFamilyRoleList(List<FamilyRoleUser> familyRoleUsers);

  /**
   * Takes a boxed Boolean, unlike showVerifyStatus, so a null can be passed here.
   */
  void showMuteStatus(Boolean groupMute);
}
