/*
 * Same behaviour as RoomPasswordExitListener: cancel finishes the held LiveViewerActivity and
 * success calls its enterRoomView without forwarding the password.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.dalvebex.tongzhuogame.ui.live.RoomPasswordDialog;

class RoomPasswordExitListener2 implements RoomPasswordDialog.PasswordCallback {
  final LiveViewerActivity activity;

  RoomPasswordExitListener2(LiveViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {
    activity.finish();
  }

  @Override
  public void onSuccess(String password) {
    activity.enterRoomView();
  }
}
