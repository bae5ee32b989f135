package com.ixnefen.pi_iroom.utils;

import com.ixnefen.pi_iroom.PIiRoomShared;
import com.ixnefen.pi_iroom.api.AudioDeviceManager;
import com.ixnefen.pi_iroom.api.Logger;
import com.ixnefen.pi_iroom.api.PlatformApi;
import com.ixnefen.pi_iroom.data.Cap;
import com.ixnefen.pi_iroom.data.MicState;
import com.ixnefen.pi_iroom.data.User;
import com.ixnefen.pi_iroom.data.UserAxMode;

import java.util.List;
import java.util.Map;

/**
 * Hands each of the engine's events to the app's peer callback on the ui thread; a window
 * container is asked for on the caller's thread, since its answer is needed there.
 */
public class PeerCallbackWrapper implements PIiRoomShared.PeerCallback, CallbackHandler {
  private final PlatformApi ui;
  private final PIiRoomShared.PeerCallback callback;
  private final Logger logger;

  public PeerCallbackWrapper(PlatformApi ui, PIiRoomShared.PeerCallback callback, Logger logger) {
    this.ui = ui;
    this.callback = callback;
    this.logger = logger;
  }

  @Override
  public void onJoinediRoom2(String rid) {
    ui.runOnUiThread(() -> callback.onJoinediRoom2(rid));
  }

  @Override
  @Deprecated
  public void onJoinediRoom(long rid) {
    ui.runOnUiThread(() -> callback.onJoinediRoom(rid));
  }

  @Override
  public void onLeftiRoom2(String rid) {
    ui.runOnUiThread(() -> callback.onLeftiRoom2(rid));
  }

  @Override
  @Deprecated
  public void onLeftiRoom(long rid) {
    ui.runOnUiThread(() -> callback.onLeftiRoom(rid));
  }

  @Override
  public void oniRoomDestroyed2(String rid) {
    ui.runOnUiThread(() -> callback.oniRoomDestroyed2(rid));
  }

  @Override
  @Deprecated
  public void oniRoomDestroyed(long rid) {
    ui.runOnUiThread(() -> callback.oniRoomDestroyed(rid));
  }

  @Override
  public void onLeftAlliRoom() {
    ui.runOnUiThread(() -> callback.onLeftAlliRoom());
  }

  @Override
  @Deprecated
  public void onIAEvent2(String eventType, String eventData, String eventContent) {
    ui.runOnUiThread(() -> callback.onIAEvent2(eventType, eventData, eventContent));
  }

  @Override
  @Deprecated
  public void onIAEvent(long eventType, String eventData, String eventContent) {
    ui.runOnUiThread(() -> callback.onIAEvent(eventType, eventData, eventContent));
  }

  @Override
  public void onKickout(String rid) {
    ui.runOnUiThread(() -> callback.onKickout(rid));
  }

  @Override
  public void onPeerVeJoined(String rid, String uid, String ve) {
    ui.runOnUiThread(() -> callback.onPeerVeJoined(rid, uid, ve));
  }

  @Override
  public void onPeerVeLeft(String rid, String uid, String ve) {
    ui.runOnUiThread(() -> callback.onPeerVeLeft(rid, uid, ve));
  }

  @Override
  @Deprecated
  public void onPeerLeft(long rid, String uid) {
    ui.runOnUiThread(() -> callback.onPeerLeft(rid, uid));
  }

  @Override
  public void onPeerLeft2(String rid, String uid) {
    ui.runOnUiThread(() -> callback.onPeerLeft2(rid, uid));
  }

  @Override
  public void onChangeExternalState(String isExternal) {
    ui.runOnUiThread(() -> callback.onChangeExternalState(isExternal));
  }

  @Override
  public void onChangeSelfExternalState(String isExternal) {
    ui.runOnUiThread(() -> callback.onChangeSelfExternalState(isExternal));
  }

  @Override
  public void onChangeVeName(String roomId, String uid, String oldVeName, String newVeName) {
    ui.runOnUiThread(() -> callback.onChangeVeName(roomId, uid, oldVeName, newVeName));
  }

  @Override
  public void onVeNameChanged(String roomId, String uid, String oldVeName, String newVeName) {
    ui.runOnUiThread(() -> callback.onVeNameChanged(roomId, uid, oldVeName, newVeName));
  }

  @Override
  public void onNetworkChange(int networkType) {
    ui.runOnUiThread(() -> callback.onNetworkChange(networkType));
  }

  @Override
  public void onPeerPushStatusChanged(String rid, String uid, String ve, boolean audio, boolean video) {
    ui.runOnUiThread(() -> callback.onPeerPushStatusChanged(rid, uid, ve, audio, video));
  }

  @Override
  public void onRsSuccess(String rid) {
    ui.runOnUiThread(() -> callback.onRsSuccess(rid));
  }

  @Override
  public void onPushStatusChange(int status) {
    ui.runOnUiThread(() -> callback.onPushStatusChange(status));
  }

  @Override
  public void onAudioCaptureVolumeChange(int captureVolume, int streamingVolume) {
    ui.runOnUiThread(() -> callback.onAudioCaptureVolumeChange(captureVolume, streamingVolume));
  }

  @Override
  public void onOthersMicStateChange(List<MicState> micStates) {
    ui.runOnUiThread(() -> callback.onOthersMicStateChange(micStates));
  }

  @Override
  public void onMicStateChange(boolean isMute, int micVolume, boolean self) {
    ui.runOnUiThread(() -> callback.onMicStateChange(isMute, micVolume, self));
  }

  @Override
  public void onReceiveAppMessage(String roomId, String fromUid, String fromVeName, String data) {
    ui.runOnUiThread(() -> callback.onReceiveAppMessage(roomId, fromUid, fromVeName, data));
  }

  @Override
  public void onReceiveAppPrivateData(String data) {
    ui.runOnUiThread(() -> callback.onReceiveAppPrivateData(data));
  }

  @Override
  public void onMixerMusicStart() {
    ui.runOnUiThread(() -> callback.onMixerMusicStart());
  }

  @Override
  public void onMetronomeStopped() {
    ui.runOnUiThread(() -> callback.onMetronomeStopped());
  }

  @Override
  public void onMixerMusicError(int type, int code) {
    ui.runOnUiThread(() -> callback.onMixerMusicError(type, code));
  }

  @Override
  public void onMixerMusicProgressChanged(long positionMs, float progressPercent) {
    ui.runOnUiThread(() -> callback.onMixerMusicProgressChanged(positionMs, progressPercent));
  }

  @Override
  public void onUserCapResult(Map<User, Map<User, List<Cap>>> data) {
    ui.runOnUiThread(() -> callback.onUserCapResult(data));
  }

  @Override
  public void onReceiveEventFromPlayer(String data) {
    ui.runOnUiThread(() -> callback.onReceiveEventFromPlayer(data));
  }

  @Override
  public void onError(int errno, String data) {
    ui.runOnUiThread(() -> callback.onError(errno, data));
  }

  @Override
  public void onPushDelayTooLarge(int ptsEvent, int delayMs) {
    ui.runOnUiThread(() -> callback.onPushDelayTooLarge(ptsEvent, delayMs));
  }

  @Override
  public void onOtherPusherDelay(String rid, String veName, int delay) {
    ui.runOnUiThread(() -> callback.onOtherPusherDelay(rid, veName, delay));
  }

  @Override
  public void onPlayerVolumeChange(String roomId, String uid, String veName, int volume) {
    ui.runOnUiThread(() -> callback.onPlayerVolumeChange(roomId, uid, veName, volume));
  }

  @Override
  public void onReceivePeerBufferEvent(String roomId, String uid, String veName, int media, int event) {
    ui.runOnUiThread(() -> callback.onReceivePeerBufferEvent(roomId, uid, veName, media, event));
  }

  @Override
  public void onMixerMusicFinished(int type) {
    ui.runOnUiThread(() -> callback.onMixerMusicFinished(type));
  }

  @Override
  @Deprecated
  public void onReceivePeerVideoSuccess(long rid, String uid) {
    ui.runOnUiThread(() -> callback.onReceivePeerVideoSuccess(rid, uid));
  }

  @Override
  @Deprecated
  public void onReceivePeerAudioSuccess(long rid, String uid) {
    ui.runOnUiThread(() -> callback.onReceivePeerAudioSuccess(rid, uid));
  }

  @Override
  public void onReceivePeerVideoSuccess2(String rid, String uid) {
    ui.runOnUiThread(() -> callback.onReceivePeerVideoSuccess2(rid, uid));
  }

  @Override
  public void onReceivePeerAudioSuccess2(String rid, String uid) {
    ui.runOnUiThread(() -> callback.onReceivePeerAudioSuccess2(rid, uid));
  }

  @Override
  public void onNetStatusResult(String rid, String ve, String content) {
    ui.runOnUiThread(() -> callback.onNetStatusResult(rid, ve, content));
  }

  @Override
  public void onPsTimerFired(String rid) {
    ui.runOnUiThread(() -> callback.onPsTimerFired(rid));
  }

  @Override
  @Deprecated
  public void onMessageOutput(long sendUid, String receiveUid, String message) {
    ui.runOnUiThread(() -> callback.onMessageOutput(sendUid, receiveUid, message));
  }

  @Override
  @Deprecated
  public void onMessageOutput2(String sendUid, String receiveUid, String message) {
    ui.runOnUiThread(() -> callback.onMessageOutput2(sendUid, receiveUid, message));
  }

  @Override
  public void onReceiveEventFromPusher(String rid, String uid, String content) {
    ui.runOnUiThread(() -> callback.onReceiveEventFromPusher(rid, uid, content));
  }

  @Override
  public void onReceivePeerAudioSuccess3(String rid, String uid, String veName) {
    ui.runOnUiThread(() -> callback.onReceivePeerAudioSuccess3(rid, uid, veName));
  }

  @Override
  public void onReceivePeerVideoSuccess3(String rid, String uid, String veName) {
    ui.runOnUiThread(() -> callback.onReceivePeerVideoSuccess3(rid, uid, veName));
  }

  @Override
  public void onMessageOutput3(String userId, String receiveUid, String veName, String msg) {
    ui.runOnUiThread(() -> callback.onMessageOutput3(userId, receiveUid, veName, msg));
  }

  @Override
  public void onTranscoderCreated() {
    ui.runOnUiThread(() -> callback.onTranscoderCreated());
  }

  @Override
  public void onTranscoderDestroyed() {
    ui.runOnUiThread(() -> callback.onTranscoderDestroyed());
  }

  @Override
  public void onMainVeLeft(String veName) {
    ui.runOnUiThread(() -> callback.onMainVeLeft(veName));
  }

  @Override
  public void onReceivePeerAudioAndVideoTypeChange(String roomId, String uid, String veName, int pushType, int playType) {
    ui.runOnUiThread(() -> callback.onReceivePeerAudioAndVideoTypeChange(roomId, uid, veName, pushType, playType));
  }

  @Override
  public void onAudioDeviceChanged(AudioDeviceManager.AudioDevice audioDevice) {
    ui.runOnUiThread(() -> callback.onAudioDeviceChanged(audioDevice));
  }

  @Override
  public void onReceivePeerVideoSizeChanged(String roomId, String uid, String veName, int width, int height) {
    ui.runOnUiThread(() -> callback.onReceivePeerVideoSizeChanged(roomId, uid, veName, width, height));
  }

  @Override
  public void onVeChangeResult(String rid, String uid, String ve, boolean success) {
    ui.runOnUiThread(() -> callback.onVeChangeResult(rid, uid, ve, success));
  }

  @Override
  public void onAecStatusChanged(boolean aecEnabled) {
    ui.runOnUiThread(() -> callback.onAecStatusChanged(aecEnabled));
  }

  @Override
  public void onRoomAxModeListChanged(List<UserAxMode> evt) {
    ui.runOnUiThread(() -> callback.onRoomAxModeListChanged(evt));
  }

  @Override
  public void onRoomAxModeChanged(int axMode) {
    ui.runOnUiThread(() -> callback.onRoomAxModeChanged(axMode));
  }

  @Override
  public void onSelfAxModeChanged(int axMode) {
    ui.runOnUiThread(() -> callback.onSelfAxModeChanged(axMode));
  }

  @Override
  public void onCameraStart() {
    ui.runOnUiThread(() -> callback.onCameraStart());
  }

  @Override
  public Object createWindowContainer(String roomId, String uid, String veName) {
    return callback.createWindowContainer(roomId, uid, veName);
  }

  @Override
  public void onPushStreamingSuccess(String rid, String uid) {
    ui.runOnUiThread(() -> callback.onPushStreamingSuccess(rid, uid));
  }
}
