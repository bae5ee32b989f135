// Stand-in for Agora RTC SDK 4.x io.agora.rtc2.RtcEngine (not served by any registry).
// No media is sent: joining a channel reports success to the event handler; mute, volume and
// role calls are kept in the engine. The engines in one channel (in this JVM) hear of each other
// joining, as the two ends of a call do.
package io.agora.rtc2;

import java.util.LinkedHashMap;
import java.util.Map;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;

public class RtcEngine {
    private static RtcEngine instance;
    private static final Map<String, Map<Integer, RtcEngine>> channels = new LinkedHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private IAudioFrameObserver audioFrameObserver;
    private String channelId;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean remoteAudioMuted;
    private int volumeIndicationInterval;

    private RtcEngine(RtcEngineConfig config) {
        this.handler = config.mEventHandler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        instance = new RtcEngine(config);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
        }
        instance = null;
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        this.channelId = channelId;
        if (options != null && options.clientRoleType != null) {
            clientRole = options.clientRoleType;
        }
        if (handler != null) {
            mainHandler.post(() -> handler.onJoinChannelSuccess(channelId, uid, 0));
        }
        synchronized (channels) {
            Map<Integer, RtcEngine> members = channels.computeIfAbsent(channelId, id -> new LinkedHashMap<>());
            members.values().remove(this);
            for (Map.Entry<Integer, RtcEngine> member : members.entrySet()) {
                member.getValue().userJoined(uid);
                userJoined(member.getKey());
            }
            members.put(uid, this);
        }
        return 0;
    }

    private void userJoined(int uid) {
        if (handler != null) {
            mainHandler.post(() -> handler.onUserJoined(uid, 0));
        }
    }

    public int leaveChannel() {
        if (channelId == null) {
            return 0;
        }
        synchronized (channels) {
            Map<Integer, RtcEngine> members = channels.get(channelId);
            members.values().remove(this);
            if (members.isEmpty()) {
                channels.remove(channelId);
            }
        }
        channelId = null;
        if (handler != null) {
            mainHandler.post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        }
        return 0;
    }

    public int renewToken(String token) {
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return 0;
    }

    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        audioFrameObserver = observer;
        return 0;
    }

    public int setAudioProfile(int profile) {
        return 0;
    }

    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    public int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    public int setVoiceBeautifierPreset(int preset) {
        return 0;
    }

    public int setAudioEffectPreset(int preset) {
        return 0;
    }

    public int setAudioEffectParameters(int preset, int param1, int param2) {
        return 0;
    }

    public int setVoiceConversionPreset(int preset) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startScreenCapture(ScreenCaptureParameters parameters) {
        return 0;
    }
}
