/*
 * Callbacks for network changes, password prompts, back presses and landscape switches in the live
 * viewer.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

public interface LiveViewerControls {
  void onNetworkConnected();

  void showPasswordDialog();

  void onNetworkLost();

  void onBackPressed();

  void onEnterLandscape();

  void onExitLandscape();

}
