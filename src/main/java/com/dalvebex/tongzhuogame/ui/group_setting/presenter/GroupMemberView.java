/*
 * View contract for the member screen. It receives user info, mute and notice changes together
 * with the GroupInfo they apply to, the family role list, and a loading signal.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.FamilyRoleUser;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.util.List;

public interface GroupMemberView extends MvpView {

  void showUserInfo(UserInfoModel userInfo);

  void showMuteChanged(boolean mute, GroupInfo groupInfo);

  void showNoticeChanged(boolean enabled, GroupInfo groupInfo);

  void showFamilyRoles(List<FamilyRoleUser> familyRoleUsers);

  void showLoading();
}
