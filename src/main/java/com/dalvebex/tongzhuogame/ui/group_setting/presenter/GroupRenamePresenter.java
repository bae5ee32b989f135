/*
 * Presenter contract bound to GroupRenameView for checking a nickname, updating a group's name or
 * notice, and submitting the rename.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.presenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.group.GroupInfo;

public interface GroupRenamePresenter extends MvpPresenter<GroupRenameView> {

  void checkNickname(String nickname);

  void updateGroupName(GroupInfo groupInfo, String nickname);

  void updateGroupNotice(GroupInfo groupInfo, String notice);

  void submitRename();
}
