/*
 * Password dialog callback for LiveViewerActivity: cancelling finishes the activity and a
 * successful entry calls enterRoomView; the password string is not passed on.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.dalvebex.tongzhuogame.ui.live.RoomPasswordDialog;

class RoomPasswordExitListener implements RoomPasswordDialog.PasswordCallback {
  final LiveViewerActivity activity;

  RoomPasswordExitListener(LiveViewerActivity activity) {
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
