/*
 * View contract for the rename screen. It receives rename results, success, mute state, requests
 * to show and hide loading, and errors as an int message id.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.RenameInfo;

public interface GroupRenameView extends MvpView {

  void showRenameResult(RenameInfo info);

  void showRenameSuccess();

  void showMuteState(boolean mute, GroupInfo groupInfo);

  void showLoading();

  void hideLoading();

  void showError(int messageId);
}
