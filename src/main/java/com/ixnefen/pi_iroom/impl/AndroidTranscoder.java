package com.ixnefen.pi_iroom.impl;

import android.content.Context;
import android.widget.FrameLayout;

import com.ixnefen.pi_iroom.api.Logger;
import com.ixnefen.pi_iroom.api.ScheduledScreenshotCallback;
import com.ixnefen.pi_iroom.api.TranscoderApi;
import com.ixnefen.pi_iroom.api.TranscoderStatus;
import com.ixnefen.pi_iroom.core.PeerCore;
import com.ixnefen.pi_iroom.data.ChangeRefreshResultSpec;
import com.ixnefen.pi_iroom.data.MetronomeChannelConfigSpec;
import com.ixnefen.pi_iroom.data.MixMusicConfigSpec;
import com.ixnefen.pi_iroom.data.PIiRoomConfig;
import com.ixnefen.pi_iroom.data.PushTargetSpec;
import com.ixnefen.pi_iroom.data.StreamEventSpec;
import com.ixnefen.pi_iroom.data.UsAct;
import com.ixnefen.pi_iroom.data.UsCapSpec;
import com.ixnefen.pi_iroom.utils.ReleaseCallback;
import com.ixnefen.transcoder.CaptureParam;
import com.ixnefen.transcoder.StreamingParam;
import com.ixnefen.transcoder.Transcoder;
import com.ixnefen.transcoder.TranscoderCallbacks;
import com.ixnefen.transcoder.TranscoderConfigV2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * The room engine's transcoder on Android: the SDK's Transcoder, made when the engine starts it
 * and driven through TranscoderApi. What only the native engine does (4G usage, us acts, stream
 * events, pzb info, the native mixer setup) is logged and answered with nothing.
 */
public class AndroidTranscoder implements TranscoderApi {
  private static final String TAG = "AndroidTranscoder";

  private final Logger logger;
  private final TranscoderConfig config;
  private final Context context;
  private final Map<String, Future<Integer>> streams = new LinkedHashMap<>();
  private PIiRoomConfig roomConfig;
  private volatile Transcoder transcoder;
  private FrameLayout previewRenderer;
  private StreamingParam defaultStreamingParam;
  private int workingMode;

  public AndroidTranscoder(Logger logger, TranscoderConfig config, Context context) {
    this(logger, null, config, null, context);
  }

  public AndroidTranscoder(Logger logger, PIiRoomConfig roomConfig, TranscoderConfig config,
                           PeerCore.RoomCore roomCore, Context context) {
    this.logger = logger;
    this.roomConfig = roomConfig;
    this.config = config;
    this.context = context;
    this.defaultStreamingParam = config == null ? null : config.streamingParam();
  }

  /**
   * The caller's capture param, else one sized like the shared global one; either way under the
   * given camera direction.
   */
  public static CaptureParam mergeCaptureParam(CaptureParam captureParam,
                                               com.ixnefen.pi_iroom.data.CaptureParam global,
                                               int cameraDirection) {
    CaptureParam.Builder builder;
    if (captureParam != null) {
      builder = captureParam.toBuilder();
    } else {
      builder = CaptureParam.builder();
      if (global != null) {
        builder.videoCaptureType(global.videoCaptureType()).videoCaptureFps(global.videoCaptureFps())
            .videoCaptureWidth(global.videoCaptureWidth()).videoCaptureHeight(global.videoCaptureHeight());
      }
    }
    return builder.cameraDirection(cameraDirection).build();
  }

  public Transcoder getTranscoder() {
    return transcoder;
  }

  public TranscoderConfig getConfig() {
    return config;
  }

  public void updateDefaultSinkFormat(TranscoderConfigV2.SinkFormat sinkFormat) {
    defaultStreamingParam = sinkFormat.toStreamingParam();
  }

  public void setPreviewRenderer(FrameLayout renderer) {
    previewRenderer = renderer;
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.setPreviewParentView(renderer);
  }

  public void switchCamera(int direction, int width, int height) {
    Transcoder transcoder = this.transcoder;
    if (transcoder == null) return;
    transcoder.changeCapture(config.tcsMode(), config.captureParam().toBuilder().cameraDirection(direction)
        .videoCaptureWidth(width).videoCaptureHeight(height).build());
    transcoder.switchCamera(direction);
  }

  @Override
  public int getConfiguredBitrate() {
    StreamingParam param = defaultStreamingParam;
    return param == null || param.videoEncParams().isEmpty() ? 0 : param.videoEncParams().get(0).bitrate();
  }

  @Override
  public void setTargetDelay(int newTimeMs) {
    Transcoder transcoder = this.transcoder;
    if (transcoder == null) return;
    for (Future<Integer> pslId : streamIds()) transcoder.setTargetDelay(pslId, newTimeMs);
  }

  @Override
  public void reportJoinRoom(long ts) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.reportJoinRoom(ts);
  }

  @Override
  public int scheduleScreenshot(long delayMs, String path, ScheduledScreenshotCallback callback) {
    Transcoder transcoder = this.transcoder;
    if (transcoder == null) return -1;
    return transcoder.scheduleScreenshot(delayMs, path, new TranscoderCallbacks.ScheduledScreenshotCallback() {
      @Override
      public void onSuccess(int id, String filePath) {
        callback.onSuccess(id, filePath);
      }

      @Override
      public void onFail(int id, Throwable throwable) {
        callback.onFail(id);
      }

      @Override
      public void onCancel(int id) {
        callback.onCancel(id);
      }
    });
  }

  @Override
  public void cancelScheduledScreenshot(int id) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.cancelScheduledScreenshot(id);
  }

  @Override
  public void prepareMixer(int type, long seekPositionMs, MixMusicConfigSpec mixMusicConfig,
                           MetronomeChannelConfigSpec metronomeConfig, TranscoderCallback callback) {
    logger.s(TAG, "prepareMixer " + type + " at " + seekPositionMs + ": the engine sets up the mixer");
  }

  @Override
  public void startMixer() {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.startMixer();
  }

  @Override
  public void stopMixer() {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.stopMixer();
  }

  @Override
  public void setMixerMusicVolume(int left, int right) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.setMixerMusicVolume(left, right);
  }

  @Override
  public void setMixerMusicVolume(int playbackLeft, int playbackRight, int streamingLeft, int streamingRight) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.setMixerMusicVolume(playbackLeft, playbackRight, streamingLeft, streamingRight);
  }

  @Override
  public void setMixerMetronomeVolume(int volume) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.setMixerMetronomeVolume(volume);
  }

  @Override
  public void pauseMixer() {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.pauseMixer();
  }

  @Override
  public void resumeMixer() {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.resumeMixer();
  }

  @Override
  public void pauseMixerSsrc(int ssrc) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.pauseMixerSsrc(ssrc);
  }

  @Override
  public void resumeMixerSsrc(int ssrc) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.resumeMixerSsrc(ssrc);
  }

  @Override
  public void startLocalAudioCapture() {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.startLocalAudioCapture(config.captureParam());
  }

  @Override
  public void stopLocalAudioCapture() {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.stopLocalAudioCapture();
  }

  @Override
  public void toggleMixerMusicStreaming(boolean enable) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.toggleMixerMusicStreaming(enable);
  }

  @Override
  public void toggleMixerMetronomeStreaming(boolean enable) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.toggleMixerMetronomeStreaming(enable);
  }

  @Override
  public void toggleMute(boolean mute, int bitrate) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.toggleMute(mute);
  }

  @Override
  public void toggleMixerMicEcho(boolean enable) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.toggleMixerMicEcho(enable);
  }

  @Override
  public void setMicVolume(int volumePlayback, int streaming) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.setMicVolume(streaming, volumePlayback);
  }

  @Override
  public long getMixerMusicProgress() {
    Transcoder transcoder = this.transcoder;
    return transcoder == null ? 0 : transcoder.getMixerMusicProgress();
  }

  @Override
  public float getMixerMusicProgressPercent() {
    Transcoder transcoder = this.transcoder;
    long length = transcoder == null ? 0 : transcoder.getMixerMusicLength();
    return length <= 0 ? 0 : transcoder.getMixerMusicProgress() * 100f / length;
  }

  @Override
  public List<Integer> getPslIds() {
    List<Integer> ids = new ArrayList<>();
    for (Future<Integer> pslId : streamIds()) {
      if (!pslId.isDone()) continue;
      try {
        ids.add(pslId.get());
      } catch (Exception e) {
        logger.e(TAG, "getPslIds " + e);
      }
    }
    return ids;
  }

  /** Makes the Transcoder on first start and starts its capture. */
  @Override
  public void start(boolean previewAtStart, int wm) {
    Transcoder transcoder = this.transcoder;
    if (transcoder == null) {
      transcoder = config.externalVideoSource() != null
          ? Transcoder.getTranscoder(context, config.externalVideoSource())
          : Transcoder.getTranscoder(context, config.framePreprocessor());
      if (config.previewCallback() != null) transcoder.addPreviewCallback(config.previewCallback());
      if (previewRenderer != null) transcoder.setPreviewParentView(previewRenderer);
      this.transcoder = transcoder;
    }
    logger.s(TAG, "start previewAtStart " + previewAtStart + " wm " + wm);
    transcoder.startCapture(config.tcsMode(), config.captureParam());
  }

  @Override
  public void stop(int reason, int surviveState) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.stop(reason, surviveState);
  }

  @Override
  public void setAudioCaptureCallback(AudioCaptureCallback audioCaptureCallback) {
    Transcoder transcoder = this.transcoder;
    if (transcoder == null) return;
    transcoder.setAudioCaptureCallback(audioCaptureCallback == null ? null : new TranscoderCallbacks.AudioCaptureCallback() {
      @Override
      public void onAudioCaptured(byte[] data, int channels, long timestamp, long duration, boolean is16bit) {
        audioCaptureCallback.onAudioCaptured(data, channels, timestamp, duration, is16bit);
      }

      @Override
      public void onAudioCaptureStarted(int sampleRate, int channels) {
        audioCaptureCallback.onAudioCaptureStarted(sampleRate, channels);
      }
    });
  }

  @Override
  public int getCaptureVolume() {
    Transcoder transcoder = this.transcoder;
    return transcoder == null ? 0 : transcoder.getCaptureLoudness();
  }

  @Override
  public List<TranscoderStatus> getStatus() {
    List<TranscoderStatus> statuses = new ArrayList<>();
    Transcoder transcoder = this.transcoder;
    if (transcoder == null) return statuses;
    for (Future<Integer> pslId : streamIds()) {
      Transcoder.Status s = transcoder.getStatus(pslId);
      if (s != null) {
        statuses.add(new TranscoderStatus(s.dataBr, s.netBr, s.delayMs, s.pushStatus, s.measuredFrameRate,
            s.expectBr, s.totalSendFrames, s.droppedFrames, s.totalSentBytes, s.plr));
      }
    }
    return statuses;
  }

  @Override
  public boolean enableVideoPush(boolean enable) {
    logger.s(TAG, "enableVideoPush " + enable + ": the engine pushes");
    return false;
  }

  @Override
  public void update4GUsageLimit(String token2) {
    logger.s(TAG, "update4GUsageLimit: the engine counts 4G usage");
  }

  @Override
  public long get4GUsage() {
    return 0;
  }

  @Override
  public void updateCaptureParam(com.ixnefen.pi_iroom.data.CaptureParam param) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.changeCapture(config.tcsMode(), mergeCaptureParam(null, param,
        config.captureParam().cameraDirection()));
  }

  @Override
  public boolean getToggleAecStatus() {
    Transcoder transcoder = this.transcoder;
    return transcoder != null && transcoder.getToggleAecStatus();
  }

  @Override
  public void toggleTorch(boolean on) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.toggleTorch(on);
  }

  @Override
  public void switchCamera(int face) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.switchCamera(face);
  }

  @Override
  public void setMcGlobalParams(String params) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.setMcGlobalParams(params);
  }

  @Override
  public void destroy(ReleaseCallback onReleaseCompleted) {
    Transcoder transcoder = this.transcoder;
    this.transcoder = null;
    synchronized (streams) {
      streams.clear();
    }
    if (transcoder == null) {
      onReleaseCompleted.onReleaseCompleted();
    } else {
      transcoder.destroy(onReleaseCompleted::onReleaseCompleted);
    }
  }

  @Override
  public boolean takeUsAct(UsAct ua) {
    logger.s(TAG, "takeUsAct: the engine takes us acts");
    return false;
  }

  @Override
  public UsCapSpec getUsCap(String uids) {
    return null;
  }

  @Override
  public boolean hasStreaming() {
    synchronized (streams) {
      return !streams.isEmpty();
    }
  }

  @Override
  public int streamingCount() {
    Transcoder transcoder = this.transcoder;
    return transcoder == null ? 0 : transcoder.streamingCount();
  }

  @Override
  public boolean streaming() {
    Transcoder transcoder = this.transcoder;
    return transcoder != null && transcoder.streaming();
  }

  @Override
  public float getMaxZoomRatio() {
    Transcoder transcoder = this.transcoder;
    return transcoder == null ? 1 : transcoder.getMaxZoomRatio();
  }

  @Override
  public void setZoomRatio(float newRatio) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.setZoomRatio(newRatio);
  }

  @Override
  public void addPzbcInfo(String song, String json, int timestampType) {
    logger.s(TAG, "addPzbcInfo " + song + ": the engine sends pzb info");
  }

  @Override
  public void setPushLargeDelayNotificationThreshold(int threshold) {
    Transcoder transcoder = this.transcoder;
    if (transcoder != null) transcoder.setLargeDelayNotificationThreshold(threshold);
  }

  @Override
  public boolean transcoderPresent() {
    return transcoder != null;
  }

  @Override
  public void updatePushPlayStatus(boolean hasPush) {
    logger.s(TAG, "updatePushPlayStatus " + hasPush);
  }

  @Override
  public void updateRoomConfig(PIiRoomConfig roomConfig) {
    this.roomConfig = roomConfig;
  }

  @Override
  public int getWorkingMode() {
    return workingMode;
  }

  @Override
  public void setWorkingMode(int newWorkingMode) {
    workingMode = newWorkingMode;
  }

  @Override
  public void handleAudioCaptureThresholds(ChangeRefreshResultSpec.AudioCaptureThresholds spec) {
    logger.s(TAG, "handleAudioCaptureThresholds " + spec + ": the engine applies them");
  }

  /** A push to the target's url with the default push params, kept under the target's key. */
  @Override
  public void addStreaming(PushTargetSpec spec) {
    Transcoder transcoder = this.transcoder;
    if (transcoder == null || defaultStreamingParam == null) return;
    Future<Integer> pslId = transcoder.addStreaming(spec.sid(), defaultStreamingParam.toBuilder().url(spec.url()).build());
    synchronized (streams) {
      streams.put(spec.key(), pslId);
    }
  }

  @Override
  public void reconfigure(PushTargetSpec spec) {
    Transcoder transcoder = this.transcoder;
    Future<Integer> pslId;
    synchronized (streams) {
      pslId = streams.get(spec.key());
    }
    if (transcoder == null || pslId == null || defaultStreamingParam == null) return;
    transcoder.resetConfig(pslId, config.tcsMode(), config.captureParam(),
        defaultStreamingParam.toBuilder().url(spec.url()).build());
  }

  @Override
  public void removeStreaming(String streamId) {
    Transcoder transcoder = this.transcoder;
    Future<Integer> pslId;
    synchronized (streams) {
      pslId = streams.remove(streamId);
    }
    if (transcoder != null && pslId != null) transcoder.removeStreaming(pslId, PSL_STOP_REASON_OTHER);
  }

  @Override
  public void sendStreamEvent(String streamId, List<StreamEventSpec> events) {
    logger.s(TAG, "sendStreamEvent " + streamId + ": the engine sends stream events");
  }

  @Override
  public int getStreamingVolume() {
    Transcoder transcoder = this.transcoder;
    return transcoder == null ? 0 : transcoder.getStreamingLoudness();
  }

  private List<Future<Integer>> streamIds() {
    synchronized (streams) {
      return new ArrayList<>(streams.values());
    }
  }
}
