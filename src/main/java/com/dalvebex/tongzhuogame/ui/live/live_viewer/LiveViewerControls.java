package com.dalvebex.tongzhuogame.ui.live.live_viewer;

/**
 * Actions the viewer screen can trigger on its host.
 */
public interface LiveViewerControls {
  void showWelcome();

  void showPasswordDialog();

  void showGiftPanel();

  void onBackPressed();

  void showError();

  void showRoomEnd();

}
