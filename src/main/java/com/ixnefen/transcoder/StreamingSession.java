package com.ixnefen.transcoder;

import android.content.Context;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.ixnefen.transcoder.encoder.MediaEncoder;
import com.ixnefen.transcoder.encoder.PreviewEncoder;
import com.ixnefen.transcoder.encoder.VideoEncoder;
import com.ixnefen.transcoder.functions.Action0;
import com.ixnefen.transcoder.preprocessor.FramePreprocessor;
import com.ixnefen.transcoder.sink.MediaSink;
import com.ixnefen.transcoder.source.AudioCapture;
import com.ixnefen.transcoder.source.AudioEngine;
import com.ixnefen.transcoder.source.AudioEngineCallback;
import com.ixnefen.transcoder.source.CameraVideoSource;
import com.ixnefen.transcoder.source.ExternalVideoSource;
import com.ixnefen.transcoder.source.MediaSource;
import com.ixnefen.transcoder.source.NativeAudioCapture;
import com.ixnefen.transcoder.source.VideoSource;
import com.ixnefen.transcoder.utils.GlCaptureContext;
import com.ixnefen.transcoder.utils.RenderContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The state of one transcoder: its capture sources, encoders and sinks (the streams), keyed by
 * id. Every method runs on the transcoder's executor. The streams themselves are run by the
 * native streaming core (SetPushConfigInterface); this class keeps them and tells the core.
 */
final class StreamingSession {
  private static final String TAG = "StreamingSession";

  final Context context;
  final ExternalVideoSource externalVideoSource;
  final FramePreprocessor preprocessor;
  final ScheduledExecutorService executor;
  final RenderContext renderContext;
  final Gson gson = new Gson();

  Transcoder transcoder;
  volatile VideoSource videoSource;
  volatile VideoSource backgroundVideoSource;
  volatile VideoSource screencastSource;
  volatile PreviewEncoder previewEncoder;
  volatile AudioEngine audioEngine;
  volatile AudioCapture audioCapture;
  volatile TranscoderCallbacks.AudioCaptureCallback audioCaptureCallback;
  SetPushConfigInterface streamingCore;

  final SparseArray<MediaEncoder> encoders = new SparseArray<>();
  final SparseArray<MediaSource> mediaSources = new SparseArray<>();
  final SparseArray<MediaSink> mediaSinks = new SparseArray<>();
  final SparseArray<List<Integer>> videoSinkIds = new SparseArray<>();
  final SparseArray<List<Integer>> dataSinkIds = new SparseArray<>();
  final SparseArray<GlCaptureContext> glCaptureContexts = new SparseArray<>();
  final List<TranscoderCallbacks.PreviewCallback> previewCallbacks = new CopyOnWriteArrayList<>();
  private final SparseArray<Integer> sinkStatus = new SparseArray<>();

  volatile boolean suspended;
  volatile boolean streamingPaused;
  volatile boolean localAudioCapturing;
  volatile int pushFailTimeoutMs;
  private boolean videoCaptureEnabled = true;
  private int cameraFace = 1;
  private int nextPslId = 1;

  StreamingSession(
      Context context,
      ExternalVideoSource externalVideoSource,
      FramePreprocessor preprocessor,
      ScheduledExecutorService executor,
      RenderContext renderContext) {
    this.context = context;
    this.externalVideoSource = externalVideoSource;
    this.preprocessor = preprocessor;
    this.executor = executor;
    this.renderContext = renderContext;
  }

  int streamingCount() {
    return mediaSinks.size();
  }

  private SetPushConfigInterface core() {
    if (streamingCore == null) {
      streamingCore = SetPushConfigInterface.create();
    }
    return streamingCore;
  }

  /**
   * Opens a stream (sinkType 0) or a recording (1) for the request and hands it to the streaming
   * core; the stream's id is returned.
   */
  synchronized Integer addSink(int sinkType, int captureId, StreamRequest request) {
    CaptureParam captureParam =
        request.captureParam != null ? request.captureParam : transcoder.captureParam;
    PushConfig config =
        request.streamingParam.toPushConfig(
            1, false, false, captureParam, transcoder.displayRotation);
    int pslId = nextPslId++;
    StreamingParam.VideoEncParam video =
        request.streamingParam.videoEncParams().isEmpty()
            ? null
            : request.streamingParam.videoEncParams().get(0);
    MediaSink sink =
        new MediaSink(
            request.sinkId,
            pslId,
            config,
            video == null
                ? new MediaSink.VideoFormat(0, 0, 0)
                : new MediaSink.VideoFormat(video.width(), video.height(), video.fps()));
    core().add(pslId, config, 1);
    mediaSinks.put(pslId, sink);
    sinkStatus.put(pslId, 0);
    PSLog.s(TAG, "addSink " + (sinkType == 0 ? "streaming" : "recording") + " " + pslId);
    if (mediaSinks.size() == 1) {
      transcoder.startStatusCheck();
    }
    return pslId;
  }

  synchronized void removeSink(int pslId, int stopAction) {
    MediaSink sink = mediaSinks.get(pslId);
    if (sink == null) {
      PSLog.e(TAG, "removeSink: no sink " + pslId);
      return;
    }
    core().remove(pslId, 0);
    mediaSinks.remove(pslId);
    sinkStatus.remove(pslId);
    for (int i = 0; i < encoders.size(); i++) {
      if (encoders.valueAt(i).removeSink(sink)) {
        encoders.valueAt(i).stop();
      }
    }
    PSLog.s(TAG, "removeSink " + pslId + " " + stopAction);
    if (mediaSinks.size() == 0) {
      transcoder.stopStatusCheck();
      if (stopAction == Transcoder.STOP_ACTION_STOP_STREAMING) {
        stopAudioCapture();
      }
    }
  }

  synchronized void resetConfig(
      int pslId, int captureId, CaptureParam captureParam, StreamingParam sinkParam,
      boolean moreOps) {
    MediaSink sink = mediaSinks.get(pslId);
    if (sink == null) {
      PSLog.e(TAG, "resetConfig: no sink " + pslId);
      return;
    }
    PushConfig config =
        sinkParam.toPushConfig(1, false, false, captureParam, transcoder.displayRotation);
    sink.setStreamParams(config);
    core().reset(pslId, config, moreOps ? SetPushConfigInterface.MORE_OPS
        : SetPushConfigInterface.NO_MORE_OPS);
  }

  synchronized void reconfigureSink(int pslId, int width, int height, int fps, boolean rotate) {
    MediaSink sink = mediaSinks.get(pslId);
    if (sink == null) {
      return;
    }
    sink.setVideoFormat(
        rotate
            ? new MediaSink.VideoFormat(height, width, fps)
            : new MediaSink.VideoFormat(width, height, fps));
    core().reset(pslId, sink.getStreamParams(), SetPushConfigInterface.NO_MORE_OPS);
  }

  /**
   * Starts the capture of the given mode: the app's external source if there is one, else the
   * camera, and the microphone.
   */
  synchronized void startCapture(int captureId, CaptureParam captureParam) {
    if (videoCaptureEnabled && videoSource == null) {
      VideoSource source =
          externalVideoSource != null
              ? externalVideoSource
              : new CameraVideoSource(captureId, mediaSources.size() + 1, captureParam);
      mediaSources.put(source.getId(), source);
      source.setPreviewParentView(transcoder.previewParentView);
      source.start();
      videoSource = source;
      cameraFace = source.getCameraFace();
      onVideoSourceSwitched(captureId);
    }
    if (audioCapture == null) {
      startAudioCapture(captureId, captureParam);
    }
  }

  synchronized void stopCapture() {
    VideoSource source = videoSource;
    if (source != null) {
      source.stop();
      source.destroy();
      mediaSources.remove(source.getId());
      videoSource = null;
    }
    VideoSource parked = backgroundVideoSource;
    if (parked != null) {
      parked.destroy();
      mediaSources.remove(parked.getId());
      backgroundVideoSource = null;
    }
    stopAudioCapture();
  }

  synchronized void startAudioCapture(int captureId, CaptureParam captureParam) {
    AudioEngine engine = audioEngine;
    if (engine == null) {
      engine = new AudioEngine(1, new AudioEngineCallback() {
        @Override
        public void onAudioCaptureNeedRestart() {
          executor.execute(() -> {
            AudioCapture capture = audioCapture;
            if (capture != null) {
              capture.restartCapture();
            }
          });
        }

        @Override
        public void onAudioCaptureError(int errCode) {
          Transcoder.onError(new RuntimeException("audio capture error " + errCode), errCode);
        }
      });
      if (audioCaptureCallback != null) {
        engine.setCaptureCallback(audioCaptureCallback);
      }
      audioEngine = engine;
    }
    AudioCapture capture =
        new NativeAudioCapture(
            NativeAudioCapture.TYPE_OBOE,
            captureParam.audioSampleRate(),
            captureParam.audioChannelNum(),
            transcoder.aecSoftwareOn || transcoder.aecHardwareOn,
            engine);
    if (capture.startCapture() != 0) {
      PSLog.e(TAG, "startAudioCapture failed");
      Transcoder.onError(new RuntimeException("start audio capture failed"),
          TranscoderCallbacks.ErrorCallback.ERR_AUDIO_RECORD_FAIL);
      return;
    }
    audioCapture = capture;
    transcoder.audioCaptureEnabled = true;
    if (transcoder.mixerSettings != null) {
      transcoder.doCreateAudioMixer(engine);
    }
  }

  private void stopAudioCapture() {
    AudioCapture capture = audioCapture;
    if (capture != null) {
      capture.stopCapture();
      audioCapture = null;
    }
    AudioEngine engine = audioEngine;
    if (engine != null) {
      engine.destroy();
      audioEngine = null;
    }
    transcoder.audioCaptureEnabled = false;
  }

  void setVideoCaptureEnabled(boolean enabled) {
    videoCaptureEnabled = enabled;
  }

  synchronized void pauseStreaming() {
    for (int i = 0; i < mediaSinks.size(); i++) {
      core().pause(mediaSinks.keyAt(i), SetPushConfigInterface.ENABLED, 0);
    }
  }

  synchronized void resumeStreaming() {
    for (int i = 0; i < mediaSinks.size(); i++) {
      core().pause(mediaSinks.keyAt(i), SetPushConfigInterface.DISABLED, 0);
    }
  }

  /**
   * Back in the foreground: the video source runs again and, when asked, so do the streams.
   */
  synchronized void toForeground(boolean resumeStreaming) {
    suspended = false;
    VideoSource source = backgroundVideoSource;
    if (source != null) {
      videoSource = source;
      backgroundVideoSource = null;
      source.start();
    }
    if (resumeStreaming && !streamingPaused) {
      resumeStreaming();
    }
  }

  /**
   * To the background: BG_BEHAVIOR_STOP_STREAMING pauses the streams, and every behaviour but
   * BG_BEHAVIOR_KEEP_ALL stops the video source until toForeground.
   */
  synchronized void toBackground(int bgBehavior) {
    suspended = true;
    if (bgBehavior == Transcoder.BG_BEHAVIOR_STOP_STREAMING) {
      pauseStreaming();
    }
    VideoSource source = videoSource;
    if (bgBehavior != Transcoder.BG_BEHAVIOR_KEEP_ALL && source != null) {
      source.stop();
      backgroundVideoSource = source;
      videoSource = null;
    }
  }

  void onCameraFaceChanged(int cameraFace) {
    this.cameraFace = cameraFace;
  }

  int getCameraFace() {
    VideoSource source = videoSource;
    return source != null ? source.getCameraFace() : cameraFace;
  }

  /**
   * Tells the preview callbacks the size of the new source.
   */
  void onVideoSourceSwitched(int captureId) {
    VideoSource source = videoSource;
    if (source == null) {
      return;
    }
    for (TranscoderCallbacks.PreviewCallback callback : previewCallbacks) {
      callback.onPreviewSizeChanged(source.getVideoInputWidth(), source.getVideoInputHeight());
    }
  }

  /**
   * After a source change the video encoders start again from a key frame.
   */
  void refreshVideo() {
    for (int i = 0; i < encoders.size(); i++) {
      MediaEncoder encoder = encoders.valueAt(i);
      if (encoder instanceof VideoEncoder) {
        ((VideoEncoder) encoder).requestKeyFrame();
      }
    }
  }

  /**
   * Reads each stream's push status and tells the status callbacks what changed.
   */
  synchronized void checkStatus() {
    for (int i = 0; i < mediaSinks.size(); i++) {
      int pslId = mediaSinks.keyAt(i);
      int newStatus = PSJNILib.getLastStatus(pslId);
      Integer oldStatus = sinkStatus.get(pslId);
      sinkStatus.put(pslId, newStatus);
      transcoder.dispatchStatusChange(
          pslId, oldStatus == null ? 0 : oldStatus, newStatus, transcoder.statusCallbacks);
    }
  }

  synchronized void stopAll() {
    while (mediaSinks.size() > 0) {
      removeSink(mediaSinks.keyAt(0), Transcoder.STOP_ACTION_STOP_STREAMING);
    }
    stopCapture();
  }

  /**
   * Stops everything on the executor, then runs onFinish.
   */
  void destroy(final Action0 onFinish) {
    executor.execute(() -> {
      stopAll();
      for (int i = 0; i < encoders.size(); i++) {
        encoders.valueAt(i).release();
      }
      encoders.clear();
      mediaSources.clear();
      glCaptureContexts.clear();
      previewCallbacks.clear();
      if (onFinish != null) {
        onFinish.call();
      }
    });
  }
}
