/*
 * Implements PIiRoomShared.PeerCallback with bodies that do nothing, so a caller can subclass it
 * and override only the events it needs. Every void method ignores its arguments.
 * createWindowContainer, the one method that returns a value, returns null. Several events come in
 * pairs or triples: a deprecated form taking a long room ID, and newer numbered forms taking a
 * String room ID, sometimes with a stream ID or peer name added.
 */
package com.ixnefen.pi_iroom;

import com.ixnefen.pi_iroom.api.AudioDeviceManager;
import com.ixnefen.pi_iroom.data.Cap;
import com.ixnefen.pi_iroom.data.MicState;
import com.ixnefen.pi_iroom.data.User;
import com.ixnefen.pi_iroom.data.UserAxMode;

import java.util.List;
import java.util.Map;

public class SimplePeerCallback implements PIiRoomShared.PeerCallback {
  /**
   * Errors are dropped unless a subclass overrides this.
   */
  @Override
  public void onError(int code, String msg) {

  }

  /**
   * Deprecated long-ID form; oniRoomDestroyed2 takes the room ID as a String.
   */
  @Override
  @Deprecated
  public void oniRoomDestroyed(long roomId) {

  }

  /**
   * Deprecated long-ID form of onJoinediRoom2.
   */
  @Override
  @Deprecated
  public void onJoinediRoom(long roomId) {

  }

  /**
   * Deprecated long-ID form of onLeftiRoom2.
   */
  @Override
  @Deprecated
  public void onLeftiRoom(long roomId) {

  }

  @Override
  public void onRsSuccess(String roomId) {

  }

  /**
   * Deprecated form keyed by a long room ID and a uid. The numbered forms take a String room ID
   * and a stream ID, and the third form also adds a peer name.
   */
  @Override
  @Deprecated
  public void onReceivePeerAudioSuccess(long roomId, String uid) {

  }

  @Override
  public void onReceivePeerAudioSuccess2(String roomId, String streamId) {

  }

  /**
   * Same pattern as the audio events: this long-ID form is deprecated, besides
   * onReceivePeerVideoSuccess2 and onReceivePeerVideoSuccess3.
   */
  @Override
  @Deprecated
  public void onReceivePeerVideoSuccess(long roomId, String uid) {

  }

  @Override
  public void onReceivePeerVideoSuccess2(String roomId, String streamId) {

  }

  @Override
  public void onReceivePeerVideoSizeChanged(String roomId, String streamId, String peerVeName, int width, int height) {

  }

  /**
   * Mixer music events are ignored here. Finish and error carry a music ID, and progress carries a
   * time and a percentage.
   */
  @Override
  public void onMixerMusicStart() {

  }

  @Override
  public void onMixerMusicProgressChanged(long currentTime, float currentTimePercent) {

  }

  @Override
  public void onMixerMusicFinished(int musicId) {

  }

  @Override
  public void onMixerMusicError(int musicId, int errorCode) {

  }

  /**
   * Transcoder created and destroyed notices are ignored.
   */
  @Override
  public void onTranscoderCreated() {

  }

  @Override
  public void onTranscoderDestroyed() {

  }

  @Override
  public void onCameraStart() {

  }

  @Override
  public void onPushStreamingSuccess(String roomId, String streamId) {

  }

  @Override
  public void onPushStatusChange(int status) {

  }

  @Override
  public void onReceiveAppMessage(String userId, String streamId, String message, String jSonExtra) {

  }

  @Override
  public void onReceiveAppPrivateData(String params) {

  }

  @Override
  public void onPsTimerFired(String data) {

  }

  @Override
  public void onNetworkChange(int networkType) {

  }

  @Override
  public void onReceivePeerBufferEvent(String roomId, String uid, String secId, int timeLen, int status) {

  }

  @Override
  public void onPushDelayTooLarge(int updateTime, int delay) {

  }

  @Override
  public void onReceiveEventFromPlayer(String extra) {

  }

  @Override
  public void onReceiveEventFromPusher(String roomId, String streamId, String extra) {

  }

  @Override
  public void onReceivePeerAudioAndVideoTypeChange(String roomId, String streamId, String peerVeName, int type, int hasAudioCapture) {

  }

  @Override
  public void onChangeExternalState(String userId) {

  }

  @Override
  public void onAudioDeviceChanged(AudioDeviceManager.AudioDevice currentDevice) {

  }

  @Override
  public void onAudioCaptureVolumeChange(int trackId, int ssrc) {

  }

  @Override
  public void onPeerPushStatusChanged(String roomId, String streamId, String userId, boolean hasPush, boolean hasAudio) {

  }

  @Override
  public void onVeNameChanged(String roomId, String streamId, String uid, String veName) {

  }

  @Override
  public void onAecStatusChanged(boolean enabled) {

  }

  /**
   * Deprecated long-ID form of onIAEvent2.
   */
  @Override
  @Deprecated
  public void onIAEvent(long roomId, String streamId, String event) {
  }

  @Override
  public void onKickout(String roomId) {

  }

  @Override
  public void onMainVeLeft(String roomId) {

  }

  @Override
  public void onRoomAxModeChanged(int type) {

  }

  @Override
  public void onSelfAxModeChanged(int type) {

  }

  @Override
  public void onRoomAxModeListChanged(List<UserAxMode> userAxModes) {

  }

  /**
   * Called without a room ID, unlike the single-room leave events, and ignored here.
   */
  @Override
  public void onLeftAlliRoom() {

  }

  @Override
  public void onMicStateChange(boolean isMute, int state, boolean hasAudioCapture) {

  }

  @Override
  public void onPlayerVolumeChange(String roomId, String streamId, String peerVeName, int volume) {

  }

  @Override
  public void onReceivePeerVideoSuccess3(String roomId, String streamId, String peerVeName) {

  }

  @Override
  public void onReceivePeerAudioSuccess3(String roomId, String streamId, String peerVeName) {

  }

  /**
   * Deprecated long-ID form. onMessageOutput2 takes a String room ID, and onMessageOutput3 also
   * adds a user ID.
   */
  @Override
  @Deprecated
  public void onMessageOutput(long roomId, String streamId, String detail) {

  }

  @Override
  public void onLeftiRoom2(String roomId) {

  }

  @Override
  public void onOthersMicStateChange(List<MicState> states) {

  }

  @Override
  public void onJoinediRoom2(String roomId) {

  }

  @Override
  public void onNetStatusResult(String roomId, String streamId, String result) {

  }

  @Override
  public void onVeChangeResult(String roomId, String streamId, String peerVeName, boolean replace) {

  }

  /**
   * Deprecated long-ID form of onPeerLeft2.
   */
  @Override
  @Deprecated
  public void onPeerLeft(long roomId, String veName) {

  }

  @Override
  public void oniRoomDestroyed2(String roomId) {

  }

  @Override
  public void onChangeSelfExternalState(String userId) {

  }

  @Override
  public void onPeerVeLeft(String roomId, String streamId, String peerVeName) {

  }

  @Override
  public void onPeerLeft2(String roomId, String veName) {

  }

  @Override
  public void onOtherPusherDelay(String roomId, String fromUserId, int delayMs) {

  }

  @Override
  public void onIAEvent2(String roomId, String streamId, String event) {

  }

  @Override
  public void onChangeVeName(String roomId, String streamId, String oldVeName, String veName) {

  }

  @Override
  public void onMessageOutput2(String roomId, String streamId, String detail) {

  }

  @Override
  public void onMessageOutput3(String roomId, String userId, String streamId, String detail) {

  }

  /**
   * The default supplies no container and returns null; a subclass must override this to return
   * one.
   */
  @Override
  public Object createWindowContainer(String roomId, String allVeName, String ownVeName) {
    return null;
  }

  @Override
  public void onPeerVeJoined(String roomId, String streamId, String peerVeName) {

  }

  /**
   * The caps arrive as a map from user to a map from user to a list of caps, and are ignored here.
   */
  @Override
  public void onUserCapResult(Map<User, Map<User, List<Cap>>> capMaps) {

  }

  @Override
  public void onMetronomeStopped() {

  }
}
