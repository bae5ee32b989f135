/*
 * Presenter contract bound to GroupMemberView for editing or saving group info with a nickname,
 * kicking a member and loading family roles.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.presenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.group.GroupInfo;

public interface GroupMemberPresenter extends MvpPresenter<GroupMemberView> {
  void updateGroupInfo(GroupInfo groupInfo, String nickname);

  void kickMember(Long userId);

  void saveGroupInfo(GroupInfo groupInfo, String nickname);

  void loadFamilyRoles(long groupId);
}
