/*
 * Operations a live viewer screen exposes on top of SafeActionHandler: mute and volume control and
 * queries, speech recognition with a keyword, orientation, minimising and leaving, per-uid
 * recording, and the Agora RtcEngine itself.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.dalvebex.tongzhuogame.ui.home.SafeActionHandler;

import io.agora.rtc2.RtcEngine;

public interface LiveViewerView extends SafeActionHandler {

  void setCanSlideViewPager(boolean canSlide);

  void toggleMute(boolean toggle);

  void toggleVolum();

  void listenMyVolume(boolean toggle);

  void setAsrKeyword(String asrKeyword);

  void startAsr();

  void stopAsr();

  void toggleOrientation();

  void minimized();

  void exit();

  void exitVoice();

  void liveEnd();

  RtcEngine getRtcEngine();

  void startRecord(long uid);

  void stopRecord(long uid);

  boolean isVolumClosed();

  boolean isMute();

  int getRole();
}
