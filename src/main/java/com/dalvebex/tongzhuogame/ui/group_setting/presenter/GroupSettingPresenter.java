/*
 * Presenter contract bound to GroupSettingView that loads a group's members or settings by id.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.presenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GroupSettingPresenter extends MvpPresenter<GroupSettingView> {
  void loadMembers(long groupId);

  void loadSetting(long groupId);
}
