/*
 * Adapts the PIiRoomShared.PeerCallback event interface onto one CppPeerCallback, so room, stream,
 * message and device events raised by the shared room code reach that single receiver. Each
 * overridden method does one of three things: it forwards its arguments to the same-named method
 * of the wrapped CppPeerCallback, it does nothing, or, in the case of createWindowContainer, it
 * returns null. Before forwarding, many free-text string arguments such as messages, tags, names
 * and events are passed through TextUtils.safeString. Identifiers such as roomId, uid and uid_ve
 * are handed over unchanged. Where the interface offers several variants of one event, mostly the
 * roomId-keyed "2" variant is forwarded and the timestamp-keyed one is dropped.
 */
package com.ixnefen.pi_iroom;

import com.ixnefen.pi_iroom.api.AudioDeviceManager;
import com.ixnefen.pi_iroom.data.Cap;
import com.ixnefen.pi_iroom.data.MicState;
import com.ixnefen.pi_iroom.data.User;
import com.ixnefen.pi_iroom.data.UserAxMode;
import com.ixnefen.pi_iroom.utils.TextUtils;

import java.util.List;
import java.util.Map;

public class NativePeerCallback implements PIiRoomShared.PeerCallback {

    /**
     * Final and set once in the constructor. Every forwarding method dereferences it without a
     * null check, so building the adapter with null makes the first forwarded event throw
     * NullPointerException.
     */
    private final CppPeerCallback mPeerCallback;

    /**
     * The given callback becomes the sole receiver of every forwarded event for the life of this
     * adapter.
     */
    public NativePeerCallback(CppPeerCallback peerCallback) {
        mPeerCallback = peerCallback;
    }

    @Override
    public void onAecStatusChanged(boolean enable) {
        mPeerCallback.onAecStatusChanged(enable);
    }

    @Override
    public void onAudioCaptureVolumeChange(int i, int i1) {
        // not supported
    }

    @Override
    public void onAudioDeviceChanged(AudioDeviceManager.AudioDevice newDevice) {
        mPeerCallback.onAudioDeviceChanged(newDevice);
    }

    @Override
    public void onCameraStart() {
        mPeerCallback.onCameraStart();
    }

    @Override
    public void onChangeExternalState(String externalState) {
        // externalState is wrapped in TextUtils.safeString before it reaches the receiver. The
        // same wrapping is used on other free-text parameters below, so changing which arguments
        // get it changes what the receiver can be handed.
        mPeerCallback.onChangeExternalState(TextUtils.safeString(externalState));
    }

    @Override
    public void onChangeSelfExternalState(String externalState) {
        mPeerCallback.onChangeSelfExternalState(TextUtils.safeString(externalState));
    }

    @Override
    public void onChangeVeName(String roomId, String uid_ve, String vetag, String oldName) {
        // Only vetag and oldName are wrapped; roomId and uid_ve go through exactly as received.
        mPeerCallback.onChangeVeName(roomId, uid_ve, TextUtils.safeString(vetag), TextUtils.safeString(oldName));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        mPeerCallback.onError(errorCode, TextUtils.safeString(errorMsg));
    }

    /**
     * Both interactive-event variants are dropped, so these events never reach the
     * CppPeerCallback.
     */
    @Override
    public void onIAEvent(long timeMS, String uid_ve, String event) {
        // not supported
    }

    @Override
    public void onIAEvent2(String roomId, String uid_ve, String event) {
        // not supported
    }

    /**
     * Join notifications reach the receiver only through onJoinediRoom2, keyed by room id.
     */
    @Override
    public void onJoinediRoom(long timeMS) {
        // not supported
    }

    @Override
    public void onJoinediRoom2(String roomId) {
        mPeerCallback.onJoinediRoom2(roomId);
    }

    @Override
    public void onKickout(String who) {
        mPeerCallback.onKickout(who);
    }

    @Override
    public void onLeftAlliRoom() {
        mPeerCallback.onLeftAlliRoom();
    }

    @Override
    public void onLeftiRoom(long timeMS) {
        // not supported
    }

    @Override
    public void onLeftiRoom2(String roomId) {
        mPeerCallback.onLeftiRoom2(roomId);
    }

    @Override
    public void onMainVeLeft(String mainVeId) {
        mPeerCallback.onMainVeLeft(mainVeId);
    }

    /**
     * No container is created here: callers get null from this adapter whatever room, uid and ve
     * they pass.
     */
    @Override
    public Object createWindowContainer(String roomId, String uid, String ve) {
        return null;
    }

    /**
     * Unlike most timestamp-keyed variants, this one is forwarded. The long value passes through
     * unchanged and both strings are wrapped.
     */
    @Override
    public void onMessageOutput(long l, String other, String msg) {
        mPeerCallback.onMessageOutput(l, TextUtils.safeString(other), TextUtils.safeString(msg));
    }

    @Override
    public void onMessageOutput2(String roomId, String other, String msg) {
        mPeerCallback.onMessageOutput2(roomId, TextUtils.safeString(other), TextUtils.safeString(msg));
    }

    @Override
    public void onMessageOutput3(String roomId, String from, String cmd, String msg) {
        // not supported
    }

    @Override
    public void onMetronomeStopped() {
        // not supported
    }

    @Override
    public void onMicStateChange(boolean isMicConnected, int reason, boolean isIsMicMuted) {
        // not supported
    }

    @Override
    public void onMixerMusicError(int type, int what) {
        // not supported
    }

    @Override
    public void onMixerMusicFinished(int id) {
        // not supported
    }

    @Override
    public void onMixerMusicProgressChanged(long id, float progress) {
        // not supported
    }

    @Override
    public void onMixerMusicStart() {
        // not supported
    }

    /**
     * connectionHealth is passed as received, while channelHealth and type are wrapped.
     */
    @Override
    public void onNetStatusResult(String connectionHealth, String channelHealth, String type) {
        mPeerCallback.onNetStatusResult(connectionHealth, TextUtils.safeString(channelHealth), TextUtils.safeString(type));
    }

    @Override
    public void onNetworkChange(int status) {
        // not supported
    }

    @Override
    public void onOthersMicStateChange(List<MicState> list) {
        // not supported
    }

    /**
     * delayTimeMS is forwarded as the raw int, with no range check or unit conversion.
     */
    @Override
    public void onOtherPusherDelay(String roomId, String streamId, int delayTimeMS) {
        mPeerCallback.onOtherPusherDelay(roomId, TextUtils.safeString(streamId), delayTimeMS);
    }

    /**
     * A peer leaving is delivered only through onPeerLeft2; this timestamp form is dropped.
     */
    @Override
    public void onPeerLeft(long l, String s) {
        // not supported
    }

    @Override
    public void onPeerLeft2(String roomId, String s) {
        mPeerCallback.onPeerLeft2(roomId, s);
    }

    @Override
    public void onPeerPushStatusChanged(String roomId, String uid, String streamId, boolean mainPushEvent, boolean status) {
        // mainPushEvent and status pass straight through; only streamId is wrapped.
        mPeerCallback.onPeerPushStatusChanged(roomId, uid, TextUtils.safeString(streamId), mainPushEvent, status);
    }

    @Override
    public void onPeerVeJoined(String roomId, String uid, String ve) {
        mPeerCallback.onPeerVeJoined(roomId, uid, TextUtils.safeString(ve));
    }

    @Override
    public void onPeerVeLeft(String roomId, String who, String where) {
        mPeerCallback.onPeerVeLeft(roomId, who, TextUtils.safeString(where));
    }

    @Override
    public void onPlayerVolumeChange(String who, String roomId, String from, int volume) {
        mPeerCallback.onPlayerVolumeChange(who, roomId, TextUtils.safeString(from), volume);
    }

    @Override
    public void onPsTimerFired(String cmd) {
        mPeerCallback.onPsTimerFired(TextUtils.safeString(cmd));
    }

    @Override
    public void onPushDelayTooLarge(int delayTimeMS, int delayThresholdMS) {
        mPeerCallback.onPushDelayTooLarge(delayTimeMS, delayThresholdMS);
    }

    @Override
    public void onPushStatusChange(int status) {
        mPeerCallback.onPushStatusChange(status);
    }

    @Override
    public void onPushStreamingSuccess(String roomId, String streamId) {
        mPeerCallback.onPushStreamingSuccess(roomId, streamId);
    }

    @Override
    public void onReceiveAppMessage(String roomId, String uid, String type, String msg) {
        mPeerCallback.onReceiveAppMessage(roomId, uid, TextUtils.safeString(type), TextUtils.safeString( msg));
    }

    @Override
    public void onReceiveAppPrivateData(String msg) {
        mPeerCallback.onReceiveAppPrivateData(TextUtils.safeString(msg));
    }

    @Override
    public void onReceiveEventFromPlayer(String event) {
        mPeerCallback.onReceiveEventFromPlayer(TextUtils.safeString(event));
    }

    @Override
    public void onReceiveEventFromPusher(String roomId, String uid, String event) {
        mPeerCallback.onReceiveEventFromPusher(roomId, uid, TextUtils.safeString(event));
    }

    /**
     * Audio-only and narrow-network changes of peers are not relayed to the receiver.
     */
    @Override
    public void onReceivePeerAudioAndVideoTypeChange(String who, String streamId, String vetag, int narrowNetwork, int audioOnly) {
        // not supported
    }

    @Override
    public void onReceivePeerAudioSuccess(long timeMS, String uid_ve) {
        // not supported
    }

    @Override
    public void onReceivePeerAudioSuccess2(String roomId, String uid_ve) {
        // Of the three audio-success variants, only this roomId-keyed one is forwarded; the
        // timestamp and streamId forms are dropped.
        mPeerCallback.onReceivePeerAudioSuccess2(roomId, uid_ve);
    }

    @Override
    public void onReceivePeerAudioSuccess3(String streamId, String uid_ve, String vetag) {
        // not supported
    }

    @Override
    public void onReceivePeerBufferEvent(String roomId, String from, String key, int param1, int param2) {
        mPeerCallback.onReceivePeerBufferEvent(roomId, from, TextUtils.safeString(key), param1, param2);
    }

    @Override
    public void onReceivePeerVideoSizeChanged(String streamId, String uid_ve, String vetag, int width, int height) {
        // not supported
    }

    @Override
    public void onReceivePeerVideoSuccess(long timeMS, String uid_ve) {
        // not supported
    }

    @Override
    public void onReceivePeerVideoSuccess2(String roomId, String uid_ve) {
        // This mirrors the audio case: only the roomId-keyed video-success variant is forwarded.
        mPeerCallback.onReceivePeerVideoSuccess2(roomId, uid_ve);
    }

    @Override
    public void onReceivePeerVideoSuccess3(String streamId, String uid_ve, String vetag) {
        // not supported
    }

    @Override
    public void onRoomAxModeChanged(int ax_mode) {
        mPeerCallback.onRoomAxModeChanged(ax_mode);
    }

    /**
     * Room-wide mode changes still arrive as a single int through onRoomAxModeChanged; the
     * per-user list form is dropped.
     */
    @Override
    public void onRoomAxModeListChanged(List<UserAxMode> list) {
        // not supported
    }

    @Override
    public void onRsSuccess(String res) {
        mPeerCallback.onRsSuccess(TextUtils.safeString(res));
    }

    @Override
    public void onSelfAxModeChanged(int ax_mode) {
        mPeerCallback.onSelfAxModeChanged(ax_mode);
    }

    @Override
    public void onTranscoderCreated() {
        mPeerCallback.onTranscoderCreated();
    }

    @Override
    public void onTranscoderDestroyed() {
        mPeerCallback.onTranscoderDestroyed();
    }

    /**
     * The nested per-user capability map is neither converted nor forwarded, so the receiver never
     * sees capability results.
     */
    @Override
    public void onUserCapResult(Map<User, Map<User, List<Cap>>> uid_ve_CapMap) {
        // not supported
    }

    @Override
    public void onVeChangeResult(String uid_ve, String from, String to, boolean success) {
        // not supported
    }

    @Override
    public void onVeNameChanged(String roomId, String uid_ve, String oldName, String newName) {
        mPeerCallback.onVeNameChanged(roomId, uid_ve, TextUtils.safeString(oldName), TextUtils.safeString(newName));
    }

    @Override
    public void oniRoomDestroyed(long timeMS) {
        // not supported
    }

    @Override
    public void oniRoomDestroyed2(String streamId) {
        // Forwarded with its string unchanged; the timestamp form above is dropped.
        mPeerCallback.oniRoomDestroyed2(streamId);
    }
}
