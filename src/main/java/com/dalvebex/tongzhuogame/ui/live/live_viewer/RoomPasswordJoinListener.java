/*
 * Password dialog callback for moving to another room: on success the held LiveViewerActivity
 * switches to the stored RoomInfo, while cancelling does nothing to the activity rather than
 * finishing it.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.tongzhuogame.ui.live.RoomPasswordDialog;

class RoomPasswordJoinListener implements RoomPasswordDialog.PasswordCallback {
  final LiveViewerActivity activity;
  final RoomInfo roomInfo;

  RoomPasswordJoinListener(LiveViewerActivity activity, RoomInfo roomInfo) {
    this.activity = activity;
    this.roomInfo = roomInfo;
  }

  @Override
  public void onCancel() {

  }

  @Override
  public void onSuccess(String password) {
    activity.switchRoom(roomInfo);
  }
}
