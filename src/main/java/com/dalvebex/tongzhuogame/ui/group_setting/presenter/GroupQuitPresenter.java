/*
 * Presenter contract bound to GroupQuitView with one action, deleting a group by id.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.presenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GroupQuitPresenter extends MvpPresenter<GroupQuitView> {
  void deleteGroup(long groupId);
}
