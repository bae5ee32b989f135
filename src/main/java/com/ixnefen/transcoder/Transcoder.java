/*
 * Builds and drives an Android media pipeline that captures, encodes and pushes audio and video.
 * The static getTranscoder factories wire a StreamingSession, a preview wrapper view, a frame
 * preprocessor and a scheduled executor into one Transcoder, and register it as the process-wide
 * instance that onError reaches. Most public methods only log and queue a private worker on that
 * executor, which then calls into the session, its encoders, sinks and sources, or the native push
 * library. Each push or recording is addressed by a Future<Integer> pslId from addStreaming or
 * addRecording, and workers call get() on it before using the id. Process-wide setup sits in
 * static globalInit, guarded by a flag so that later calls return early. Audio mixer state lives
 * here and is rebuilt by doCreateAudioMixer once an audio engine exists, while startStatusCheck
 * runs session.checkStatus every second and dispatchStatusChange turns status pairs into
 * callbacks.
 */
package com.ixnefen.transcoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.display.DisplayManager;
import android.opengl.EGLContext;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ixnefen.audio_mixer.AudioMixer;
import com.ixnefen.audio_mixer.AudioMixerSettings;
import com.ixnefen.audio_mixer.MixerConfig;
import com.ixnefen.audio_mixer.MixerMusicCallback;
import com.ixnefen.audio_mixer.MixerSource;
import com.ixnefen.audio_mixer.MixerSourceMetronome;
import com.ixnefen.libaec.LibAecAndroid;
import com.ixnefen.libaec.LibAecNative;
import com.ixnefen.libaec.Logging;
import com.ixnefen.media_core.LibMediaCoreNative;
import com.ixnefen.ps_native.PIiLiveBaseJNI;
import com.ixnefen.third_party.CameraEvents;
import com.ixnefen.third_party.SurfaceViewRenderer;
import com.ixnefen.transcoder.capture.TargetDelayReceiver;
import com.ixnefen.transcoder.sink.MediaSink;
import com.ixnefen.transcoder.encoder.AudioTrackEncoder;
import com.ixnefen.transcoder.encoder.EncoderRuntime;
import com.ixnefen.transcoder.encoder.MediaEncoder;
import com.ixnefen.transcoder.encoder.PreviewEncoder;
import com.ixnefen.transcoder.encoder.VideoEncoder;
import com.ixnefen.transcoder.functions.Action0;
import com.ixnefen.transcoder.preprocessor.FramePreprocessor;
import com.ixnefen.transcoder.preprocessor.IdlePreprocessor;
import com.ixnefen.transcoder.source.AudioCapture;
import com.ixnefen.transcoder.source.AudioEngine;
import com.ixnefen.transcoder.source.CameraVideoSource;
import com.ixnefen.transcoder.source.ExternalVideoSink;
import com.ixnefen.transcoder.source.ExternalVideoSource;
import com.ixnefen.transcoder.source.MediaSource;
import com.ixnefen.transcoder.source.MuteableMediaSource;
import com.ixnefen.transcoder.source.VideoSource;
import com.ixnefen.transcoder.utils.CapabilityInfo;
import com.ixnefen.transcoder.utils.ErrorCallbackRegistry;
import com.ixnefen.transcoder.utils.ExceptionUtils;
import com.ixnefen.transcoder.utils.GlCaptureContext;
import com.ixnefen.transcoder.utils.IaEventCallbackRegistry;
import com.ixnefen.transcoder.utils.LogUtil;
import com.ixnefen.transcoder.utils.RenderContext;
import com.ixnefen.transcoder.utils.ScheduledThreadPool;
import com.ixnefen.transcoder.utils.ScreenshotTask;
import com.ixnefen.transcoder.utils.StatusCallbackRegistry;
import com.ixnefen.transcoder.utils.ThreadedCallbacks;
import com.ixnefen.uac.LibUAC;
import com.ixnefen.utils.DeviceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.ixnefen.player.IMediaPlayer;
import net.ixnefen.player.PIMediaPlayer;

/**
 * Also acts as the mixer's MixerMusicCallback: AudioMixer is built with this object, and its error
 * and finish events are forwarded to the callback set through setMixerMusicCallback.
 */
public final class Transcoder implements MixerMusicCallback {
  static final String LOG_TAG = "Transcoder";

  public static final String VERSION_CODES = "1.9.2.0-20200907-1430R-130-fix";

  public static final int DEFAULT_VIDEO_RATIO_WIDTH = 1;
  public static final int DEFAULT_VIDEO_RATIO_HEIGHT = 1;
  public static final int DEFAULT_I_FRAME_INTERVAL = 2;

  public static final int DEFAULT_AUDIO_SAMPLE_RATE = 48000;
  public static final int DEFAULT_AUDIO_BIT_RATE = 48000; // 48k

  public static final int DEFAULT_AUDIO_CHANNEL_NUM = 1;
  public static final int DEFAULT_AUDIO_ELEMENT_SIZE = 2;
  public static final int LOG_DIR_LOC_INTERNAL_PRIVATE = 1;
  public static final int LOG_DIR_LOC_EXTERNAL_PRIVATE = 2;
  public static final int LOG_DIR_LOC_EXTERNAL_PUBLIC = 3;
  /**
   * Flip codes (2001-2004) and scale-type codes (1001-1006) use separate ranges, so a value from
   * one family never equals a value from the other.
   */
  public static final int FLIP_NONE = 2001;
  public static final int FLIP_HORIZONTAL = 2002;
  public static final int FLIP_VERTICAL = 2003;
  public static final int FLIP_HORIZONTAL_VERTICAL = 2004;
  /**
   * Capture modes passed as capId; startCapture forwards them to session.startCapture, while
   * changeCapture only logs them. MODE_A_ONLY is kept as an alias of MODE_AUDIO_ONLY (8).
   */
  public static final int MODE_NORMAL = 1;
  public static final int MODE_VIDEO_ONLY = 2;
  public static final int MODE_A_ENCODE_ONLY = 4;
  public static final int MODE_A_ENCODE_V_SEND = 5;
  public static final int MODE_AV_ENCODE_ONLY_TEX = 6;
  public static final int MODE_AV_ENCODE_ONLY_YUV = 7;
  public static final int MODE_AUDIO_ONLY = 8;
  public static final int MODE_V_ENCODE_ONLY_TEX = 9;
  public static final int MODE_V_ENCODE_ONLY_YUV = 10;
  public static final int MODE_COCOS_GAME = 20;
  public static final int MODE_COCOS_GAME_WITH_CAMERA = 21;
  @Deprecated public static final int MODE_A_ONLY = MODE_AUDIO_ONLY;
  /**
   * Both timeouts evaluate to 8 * 1000L = 8000 ms.
   */
  public static final long AUDIO_OP_TIMEOUT_MS = 8 * 1000L;
  public static final long VIDEO_OP_TIMEOUT_MS = 8 * 1000L;
  /**
   * previewScaleType defaults to SCALE_TYPE_CENTER_CROP and is pushed to every PreviewEncoder;
   * setStreamingScaleType stores a value from this range in cropWidth.
   */
  public static final int SCALE_TYPE_FIT_XY = 1001;
  public static final int SCALE_TYPE_CENTER_CROP = 1002;
  public static final int SCALE_TYPE_CENTER_INSIDE = 1003;
  public static final int SCALE_TYPE_TOP_CROP = 1004;
  public static final int SCALE_TYPE_BOTTOM_CROP = 1005;
  public static final int SCALE_TYPE_CUSTOM_VERTICAL_CROP = 1006;
  public static final int BG_BEHAVIOR_STOP_STREAMING = 0;
  public static final int BG_BEHAVIOR_KEEP_AUDIO = 1;
  public static final int BG_BEHAVIOR_KEEP_ALL = 2;
  /**
   * STOP_ACTION_* are aliases of BG_BEHAVIOR_* with the same values 0, 1 and 2, so setToBackground
   * accepts either family; the deprecated stop(int, int) passes its second argument through as
   * this behavior.
   */
  public static final int STOP_ACTION_STOP_STREAMING = BG_BEHAVIOR_STOP_STREAMING;
  public static final int STOP_ACTION_KEEP_AUDIO = BG_BEHAVIOR_KEEP_AUDIO;
  public static final int STOP_ACTION_KEEP_ALL = BG_BEHAVIOR_KEEP_ALL;
  /**
   * The deprecated face codes reuse Camera.CameraInfo values (back 0, front 1) and add 2 for no
   * camera.
   */
  @Deprecated public static final int CAMERA_FACE_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
  @Deprecated public static final int CAMERA_FACE_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;
  @Deprecated public static final int CAMERA_FACE_NONE = 2;

  /**
   * Period between runs of the repeating android-feature task that globalInit starts, so
   * GlobalSetAndroidFeature is re-applied every 500 ms on the main looper.
   */
  private static final int RETRY_DELAY_MS = 500;
  /**
   * Read only by applyUsEnablePush: an enable value of 0, 100, 200 or 300 keeps key-frame logging
   * on, while 400 (TARGET_DELAY_MAX) or any other value turns it off.
   */
  private static final int TARGET_DELAY_NONE = 0;
  private static final int TARGET_DELAY_LOW = 100;
  private static final int TARGET_DELAY_MID = 200;
  private static final int TARGET_DELAY_HIGH = 300;
  private static final int TARGET_DELAY_MAX = 400;
  private static final int DELAYED_INIT_MS = 500;
  /**
   * Read through shouldLogKeyFrame; each constructor resets it to true, and it is then recomputed
   * from the stream URL in addStreaming and from the value given to usEnablePush.
   */
  private static volatile boolean keyFrameLogEnabled = true;
  /**
   * Value in seconds, with a default of 1, exposed through the static getter and setter.
   */
  private static volatile int keyFrameResponseDelay = 1;
  /**
   * Set only at the very end of globalInit, so a call that throws part way leaves it false and a
   * later call runs the whole setup again.
   */
  private static volatile boolean globalInitialized = false;
  /**
   * Shared by all instances; registerInstance clears both maps through clearPushStatus when a new
   * Transcoder is created. delayAlarmStates keeps, per pslId, whether the last delay reading was
   * at or above largeDelayThresholdMs.
   */
  static final SparseIntArray pushStatusCodes = new SparseIntArray(1);
  static final SparseBooleanArray delayAlarmStates = new SparseBooleanArray(1);
  /**
   * The most recently created Transcoder. registerInstance writes it under the class lock and
   * onError reads it under the same lock, which is how a static fatal error reaches the live
   * object's executor and error callbacks.
   */
  private static volatile Transcoder instance;
  /**
   * Process-wide counters that are copied into every Status; the constructor zeroes them, so
   * creating a second Transcoder resets the values that the first one reports.
   */
  public static volatile int sExpectBr = 0;
  public static volatile double sMeasuredFrameRate = 0;
  public static volatile int sTotalSendFrames = 0;
  /**
   * State for the repeating android-feature task: globalInit sets all three when it is given a
   * context, and retryAndroidFeature reposts initRunnable to initHandler after each run.
   */
  private static Runnable initRunnable;
  private static Handler initHandler;
  private static Context appContext;
  /**
   * Queue for nearly all state changes: public setters post a private worker here, so session,
   * encoder and mixer fields are changed from executor threads rather than from the caller's
   * thread.
   */
  final ScheduledExecutorService executor;
  /**
   * Kept as Object and cast back to DisplayManager.DisplayListener where it is used; it and both
   * managers are null below API 17, and destroy checks for this before unregistering.
   */
  private final Object displayListener;
  private final DisplayManager displayManager;
  private final WindowManager windowManager;
  /**
   * Owns the sources, encoders, sinks and the audio engine; createTranscoder sets
   * session.transcoder back to this object right after construction.
   */
  private final StreamingSession session;
  /**
   * These registries hold ThreadedCallbacks wrappers, not the objects that callers pass in.
   */
  final StatusCallbackRegistry statusCallbacks = new StatusCallbackRegistry();
  final IaEventCallbackRegistry iaEventCallbacks = new IaEventCallbackRegistry();
  /**
   * Wrapper FrameLayout that holds the preview. setPreviewParentView and setSurfaceViewRenderer
   * replace it, and it stays null when neither a container nor an external source supplied one.
   */
  FrameLayout previewParentView;
  volatile TranscoderCallbacks.MscStatusCallback mscStatusCallback;
  volatile TranscoderCallbacks.CoreSdkStatusCallback coreSdkStatusCallback;
  volatile TranscoderCallbacks.UserControlDataCallback userControlDataCallback;
  /**
   * The reference held here when addStreaming or addRecording is called goes into that
   * StreamRequest; startCapture and changeCapture replace it.
   */
  volatile CaptureParam captureParam;
  volatile Camera externalCamera;
  /**
   * Display rotation in degrees as produced by StreamingParam.rotationToDegree; it is changed only
   * on the executor, by onRotationApplied.
   */
  volatile int displayRotation;
  // video rotation, -1 means use default value.
  volatile int videoRotation = -1;
  // video flip, -1 means use default value.
  volatile int videoFlip = -1;
  // record aec status
  volatile boolean aecSoftwareOn, aecHardwareOn;
  /**
   * Reapplied to the preview encoder whenever a new preview parent or renderer is attached.
   */
  int previewScaleType = SCALE_TYPE_CENTER_CROP;
  // per audio source: whether music progress is used as extra ts.
  SparseBooleanArray musicSsrcEnabled = new SparseBooleanArray(2);
  /**
   * Maps each ssrc to its native extra-timestamp provider. applyExtraTimestamp creates it lazily
   * on API 18 and above, and resetAudioMixerState sets it back to null.
   */
  SparseLongArray extraTsMap = null;
  /**
   * Last mic volumes from setMicVolume, 100 each by default; doCreateAudioMixer feeds them into
   * the record source when a mixer is built later.
   */
  int micVolume = 100, micVolumeAux = 100;
  /**
   * Holds a scale type after setStreamingScaleType (with cropHeight 0) or a width after
   * setScreencastCustomCrop (with cropHeight set to its heightRatio); it starts at
   * SCALE_TYPE_CENTER_CROP.
   */
  int cropWidth = SCALE_TYPE_CENTER_CROP;
  int cropHeight;
  /**
   * Written by setScreencastPause: screencastPauseSet becomes true on the first call and stays
   * true, while screencastPaused holds the last value passed.
   */
  boolean screencastPauseSet;
  boolean screencastPaused;
  volatile boolean audioCaptureEnabled;
  /**
   * Stored by reportJoinRoom.
   */
  long joinRoomId;
  @Deprecated private volatile Future<Integer> legacyFuture;
  /**
   * Handle of the fixed-delay status check; a non-null value means a check is scheduled, which is
   * how startStatusCheck avoids scheduling a second one.
   */
  private ScheduledFuture statusCheckTask;
  @Deprecated private TranscoderConfigV2.SinkFormat legacySinkFormat;
  @Deprecated private int legacyCaptureId;
  @Deprecated private CaptureParam legacyCaptureParam;
  /**
   * Last global parameter string given to the native core; applyFeatureParam skips all work when
   * the new string equals it.
   */
  private String featureParam;
  private final ErrorCallbackRegistry errorCallbacks = new ErrorCallbackRegistry();
  /**
   * Pending screenshots keyed by task id, guarded by this object's monitor, which
   * scheduleScreenshot, cancelScheduledScreenshot and doScreenshot all hold. A task still in the
   * map is live, and removal means it was canceled or has finished.
   */
  private final SparseArray<ScreenshotTask> screenshotTasks = new SparseArray<>();
  /**
   * Delay in ms at or above which a push counts as delayed; with the default Integer.MAX_VALUE,
   * only a reading of exactly that value would count.
   */
  private int largeDelayThresholdMs = Integer.MAX_VALUE;

  /**
   * createMixer creates mixerSettings even when there is no engine, but doCreateAudioMixer builds
   * audioMixer only once an engine with valid audio parameters exists. resetAudioMixerState nulls
   * both together when a mixer exists.
   */
  AudioMixerSettings mixerSettings;
  AudioMixer audioMixer;
  PIMediaPlayer onlineMusicPlayer;
  /**
   * Wrapped by ThreadedCallbacks in setMixerMusicCallback. Each forwarder reads it once into a
   * local, so replacing it concurrently cannot swap it out in the middle of a call.
   */
  private volatile MixerMusicCallback mixerMusicCallback;

  /**
   * Private constructor. Create an Transcoder object associated with a FrameLayout object.
   *
   * @param previewParent parent view of preview view.
   * @param session streaming session
   * @param executor executor to handle time-consuming operations
   */
  private Transcoder(
      Context context,
      FrameLayout previewParent,
      StreamingSession session,
      RenderContext renderContext,
      ScheduledExecutorService executor) {
    // Stores the collaborators, listens for display changes on API 17+ to keep displayRotation
    // current, and zeroes the static send counters shared with Status.
    this.previewParentView = previewParent;
    this.session = session;
    // The listener is registered on the main looper. Only onDisplayChanged acts: it reads the
    // default display's rotation and routes it through onActivityRotationChanged onto the
    // executor.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      this.displayListener =
          new DisplayManager.DisplayListener() {
            public void onDisplayAdded(int displayId) {
              // ignore this operation.
            }

            public void onDisplayChanged(int displayId) {
              if (windowManager != null) {
                onActivityRotationChanged(windowManager.getDefaultDisplay().getRotation());
              }
            }

            public void onDisplayRemoved(int displayId) {
              // ignore this operation.
            }
          };
      this.displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
      this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      this.displayManager.registerDisplayListener(
          (DisplayManager.DisplayListener) this.displayListener,
          new Handler(Looper.getMainLooper()));
    } else {
      this.displayManager = null;
      this.displayListener = null;
      this.windowManager = null;
    }
    this.executor = executor;
    // note: reset all the static variables here.
    sMeasuredFrameRate = 0;
    sExpectBr = 0;
    sTotalSendFrames = 0;
    keyFrameLogEnabled = true;
    PSLog.s(LOG_TAG, "transcoder create " + this.hashCode() + ", ver " + VERSION_CODES);
  }

  @Deprecated
  private static Transcoder createTranscoderLegacy(
      ViewGroup uiContainer,
      int captureId,
      TranscoderConfigV2.SourceFormat sourceFormat,
      ExternalVideoSource externalVideoSource,
      FramePreprocessor framePreprocessor) {
    // Builds a normal instance, then remembers the capture id and the converted capture parameters
    // so that the deprecated start(boolean) can call startCapture with them.
    Transcoder instance =
        createTranscoder(
            uiContainer,
            uiContainer.getContext().getApplicationContext(),
            externalVideoSource,
            framePreprocessor);
    instance.legacyCaptureId = captureId;
    instance.legacyCaptureParam = sourceFormat.toCaptureParam();
    return instance;
  }

  static void registerInstance(Transcoder t) {
    // Push statuses are cleared before the new instance becomes visible to onError.
    clearPushStatus();
    synchronized (Transcoder.class) {
      instance = t;
    }
  }

  /**
   * get transcoder manager instance， (with default preprocessor)
   *
   * @param context context
   * @return instance
   */
  public static Transcoder getTranscoder(Context context) {
    // No container and no external source are given, so the preview wrapper stays null.
    return createTranscoder(null, context, null, new IdlePreprocessor());
  }

  /**
   * get transcoder manager instance， (with default preprocessor)
   *
   * @param uiContainer container of the preview.
   * @return instance
   */
  public static Transcoder getTranscoder(ViewGroup uiContainer) {
    // The session uses the container's application context, while the wrapper view itself is built
    // with the container's own context.
    return createTranscoder(
        uiContainer,
        uiContainer.getContext().getApplicationContext(),
        null,
        new IdlePreprocessor());
  }

  /**
   * Get transcoder manager instance with provided frame preprocessor
   *
   * @param uiContainer container of the preview.
   * @param framePreprocessor preprocessor used to preprocess camera frame.
   * @return instance
   */
  public static Transcoder getTranscoder(
      ViewGroup uiContainer, FramePreprocessor framePreprocessor) {
    // always create new instance, user should release old instance manually
    return createTranscoder(
        uiContainer, uiContainer.getContext().getApplicationContext(), null, framePreprocessor);
  }

  /**
   * get transcoder manager instance with provided framePreprocessor
   *
   * @param context context
   * @param framePreprocessor preprocessor used to preprocess camera frame.
   * @return instance
   */
  public static Transcoder getTranscoder(
      Context context, FramePreprocessor framePreprocessor) {
    // always create new instance, user should release old instance manually
    return createTranscoder(null, context, null, framePreprocessor);
  }

  public static Transcoder getTranscoder(Context context, ExternalVideoSource source) {
    return createTranscoder(null, context, source, new IdlePreprocessor());
  }

  public static Transcoder getTranscoder(
      ViewGroup uiContainer, ExternalVideoSource source) {
    return createTranscoder(
        uiContainer, uiContainer.getContext().getApplicationContext(), source, new IdlePreprocessor());
  }

  @Deprecated
  public static Transcoder getTranscoder(
      ViewGroup uiContainer, int captureId, TranscoderConfigV2.SourceFormat sourceFormat) {
    return createTranscoderLegacy(uiContainer, captureId, sourceFormat, null, new IdlePreprocessor());
  }

  @Deprecated
  public static Transcoder getTranscoder(
      ViewGroup uiContainer,
      int captureId,
      TranscoderConfigV2.SourceFormat sourceFormat,
      ExternalVideoSource source) {
    return createTranscoderLegacy(uiContainer, captureId, sourceFormat, source, new IdlePreprocessor());
  }

  @Deprecated
  public static Transcoder getTranscoder(
      ViewGroup uiContainer,
      int captureId,
      TranscoderConfigV2.SourceFormat sourceFormat,
      FramePreprocessor framePreprocessor) {
    return createTranscoderLegacy(uiContainer, captureId, sourceFormat, null, framePreprocessor);
  }

  private static Transcoder createTranscoder(
      ViewGroup uiContainer,
      Context context,
      ExternalVideoSource externalVideoSource,
      FramePreprocessor framePreprocessor) {
    // Choosing the preview wrapper: an external video source supplies its own; otherwise a new
    // FrameLayout is added to fill the given container; with neither, the wrapper stays null.
    FrameLayout previewWrapper = null;
    if (externalVideoSource == null) {
      if (uiContainer != null) {
        previewWrapper = new FrameLayout(uiContainer.getContext());
        // The wrapper fills the container.
        uiContainer.addView(previewWrapper, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      }
    } else {
      previewWrapper = externalVideoSource.getPreviewWrapper();
    }
    // Each instance gets a fresh render context and executor. The same executor is given to both
    // the session and the Transcoder, so their queued work goes into one queue.
    RenderContext renderContext = new RenderContext(1);
    ScheduledThreadPool executor = new ScheduledThreadPool(1);
    StreamingSession session =
        new StreamingSession(
            context, externalVideoSource, framePreprocessor, executor, renderContext);
    Transcoder transcoder =
        new Transcoder(context, previewWrapper, session, renderContext, executor);
    // The session and the preprocessor get their back reference here, before registration and
    // before the rotation and foreground tasks below are queued.
    session.transcoder = transcoder;
    framePreprocessor.setTranscoder(transcoder);
    registerInstance(transcoder);
    // Seeds displayRotation with the current rotation, because the display listener only reports
    // later changes.
    if (transcoder.windowManager != null) {
      transcoder.onActivityRotationChanged(
          transcoder.windowManager.getDefaultDisplay().getRotation());
    }
    // Shows a long toast when any test switch in this module's BuildConfig or in the AEC module's
    // BuildConfig is on.
    if (BuildConfig.TEST_AUDIO_CAP_STUCK
        || BuildConfig.TEST_DUMP_YUV
        || BuildConfig.TEST_DUMP_H264
        || BuildConfig.TEST_ANALYSE_DELAY
        || BuildConfig.TEST_DUMP_PCM) {
      Toast.makeText(context, "This is a test version of transcoder.", Toast.LENGTH_LONG).show();
    }
    if (com.ixnefen.libaec.BuildConfig.TEST_DUMP_PCM
        || com.ixnefen.libaec.BuildConfig.TEST_FORCE_V16
        || com.ixnefen.libaec.BuildConfig.TEST_FORCE_NGL
        || com.ixnefen.libaec.BuildConfig.TEST_FORCE_VBR
        || com.ixnefen.libaec.BuildConfig.TEST_AEC_NO_AC_RESTART
        || com.ixnefen.libaec.BuildConfig.TEST_FORCE_IPV6
        || com.ixnefen.libaec.BuildConfig.TEST_FORCE_SUPPORT_UAC_A50
        || com.ixnefen.libaec.BuildConfig.TEST_FORCE_SUPPORT_UAC_A40
        || com.ixnefen.libaec.BuildConfig.TEST_FORCE_HP) {
      Toast.makeText(context, "This is a test version of libAEC.", Toast.LENGTH_LONG).show();
    }
    // New instances start in the foreground with streaming resume requested; this is queued after
    // the rotation update above.
    transcoder.setToForeground(true);
    return transcoder;
  }

  /**
   * make sure static variables of pslId is cleared.
   */
  public static synchronized void clearPushStatus() {
    pushStatusCodes.clear();
    delayAlarmStates.clear();
  }

  public static int getKeyFrameResponseDelay() {
    return keyFrameResponseDelay;
  }

  public static synchronized int getPushStatus(int pslId) {
    // Reads the native library's last status for the id directly; the static maps above are not
    // consulted.
    return PSJNILib.getLastStatus(pslId);
  }

  @Deprecated
  public static void globalInit(
      Context context,
      String groupId,
      int companyId,
      String productName,
      String logDirName,
      boolean privateLogDir,
      int libId) {
    // A privateLogDir of true maps to internal private storage and false maps to external public
    // storage; JNI loading is always requested.
    int logDirLoc =
        privateLogDir
            ? Transcoder.LOG_DIR_LOC_INTERNAL_PRIVATE
            : Transcoder.LOG_DIR_LOC_EXTERNAL_PUBLIC;

    globalInit(
        context, groupId, companyId, productName, logDirName, logDirLoc, libId, true);
  }

  @Deprecated
  public static void globalInit(
      Context context,
      String groupId,
      int companyId,
      String productName,
      String logDirName,
      int logDirLoc,
      int libId,
      int unused,
      boolean loadJniLib) {
    // Forwards all arguments except the int named unused, including loadJniLib.
    globalInit(context, groupId, companyId, productName, logDirName, logDirLoc, libId, loadJniLib);
  }

  @Deprecated
  public static void globalInit(
      Context context,
      String groupId,
      int companyId,
      String productName,
      String logDirName,
      int logDirLoc,
      int libId,
      int unused) {
    globalInit(context, groupId, companyId, productName, logDirName, logDirLoc, libId, true);
  }

  public static void globalInit(
      Context context,
      String groupId,
      int companyId,
      String productName,
      String logDirName,
      int logDirLoc,
      int libId,
      boolean loadJniLib) {
    // Second and later calls only log and return, so nothing below runs again, including the
    // library load.
    if (globalInitialized) {
      PSLog.s(LOG_TAG, "globalInit has been called before, return now.");
      return;
    }
    // Native global setup receives the log directory resolved from logDirLoc and logDirName;
    // groupId is passed in two argument positions.
    PSJNILib.GlobalInit(
        16384,
        groupId,
        com.ixnefen.transcoder.utils.DeviceUtil.getLogDir(context, logDirLoc, logDirName),
        2,
        DeviceUtil.getDeviceId(),
        groupId,
        productName,
        libId);
    // The device info tag joins companyId and groupId with an underscore; for example, companyId 7
    // and groupId "g" give "7_g".
    PIiLiveBaseJNI.PI_set_device_info2(
        DeviceUtil.getDeviceId(),
        String.format(Locale.ENGLISH, "%d_%s", companyId, groupId),
        productName,
        Build.VERSION.SDK_INT);
    // transcoder_jni is loaded only when loadJniLib is true, and only after the two native setup
    // calls above.
    if (loadJniLib) {
      System.loadLibrary("transcoder_jni");
    }
    // Without a context, the logger bridge, the network selection, the AEC initialization and the
    // repeating feature task are all skipped, but EncoderRuntime.init and the initialized flag
    // still run.
    if (context != null) {
      appContext = context.getApplicationContext();
      // Routes the AEC library's logging into PSLog: errors that carry a throwable get its stack
      // trace appended, and severe messages go to the s level.
      Logging.setLogger(
          new Logging.Logger() {
            @Override
            public void error(String tag, String message, Throwable throwable) {
              if (throwable == null) {
                PSLog.e(tag, message);
              } else {
                PSLog.e(tag, message + " " + ExceptionUtils.getStackTrace(throwable));
              }
            }

            @Override
            public void severe(String tag, String message) {
              PSLog.s(tag, message);
            }
          });
      DeviceUtil.setNdSelect(appContext, companyId);
      LibAecAndroid.initialize(appContext);
      initHandler = new Handler(Looper.getMainLooper());
      // Running the runnable once applies the feature now and posts the next run, which starts the
      // 500 ms cycle.
      initRunnable = () -> retryAndroidFeature();
      initRunnable.run();
    }
    EncoderRuntime.init();
    globalInitialized = true;
    PSLog.s(
        LOG_TAG,
        "transcoder version: " + VERSION_CODES + ", device id: " + DeviceUtil.getDeviceId()
            + ", groupId: " + groupId);
  }

  public static void globalSetAndroidFeature(Context context) {
    // Exceptions from the native call are logged and swallowed, so retryAndroidFeature still
    // reaches its postDelayed and the cycle continues.
    try {
      PSJNILib.GlobalSetAndroidFeature(context);
    } catch (Exception e) {
      PSLog.e(LOG_TAG, "GlobalSetAndroidFeature error: " + ExceptionUtils.getStackTrace(e));
    }
  }

  // applies the android feature and schedules the next run
  private static void retryAndroidFeature() {
    // Reposting happens whether or not appContext is set, and nothing in this class removes
    // initRunnable from initHandler, so the cycle keeps running.
    if (appContext != null) {
      globalSetAndroidFeature(appContext);
    }
    if (initHandler != null && initRunnable != null) {
      initHandler.postDelayed(initRunnable, RETRY_DELAY_MS);
    }
  }

  /**
   * error can not be handled by SDK, do release things
   *
   * @param e error
   * @param errCode error code
   */
  public static void onError(Throwable e, int errCode) {
    PSLog.e(LOG_TAG, "fatal error " + errCode + ": " + e.getMessage());
    PSLog.e(LOG_TAG, ExceptionUtils.getStackTrace(e));
    // Holding the class lock keeps registerInstance from swapping the instance during shutdown;
    // when there is no instance, the error is only logged.
    synchronized (Transcoder.class) {
      if (instance == null) {
        return;
      }
      // stopAll is only queued on the executor, so the fatal-error callbacks can fire before the
      // session has actually stopped.
      instance.stopAllAsync();
      instance.errorCallbacks.onFatalError2(errCode);
    }
  }

  public static void setKeyFrameResponseDelay(int seconds) {
    keyFrameResponseDelay = seconds;
  }

  public static boolean shouldLogKeyFrame() {
    return keyFrameLogEnabled;
  }

  /**
   * update audio thresholds in the engine.
   */
  public static void updateAudioEngineThresholds(
      int ePairSec2,
      long noAudioSec,
      int noAudioPairSec1,
      int noAudioPairSec2,
      long delayToWifiSec,
      int delayToWifiPairSec2) {
    // Static call, so it does not depend on any Transcoder or engine existing.
    AudioEngine.updateThresholds(
        ePairSec2,
        noAudioSec,
        noAudioPairSec1,
        noAudioPairSec2,
        delayToWifiSec,
        delayToWifiPairSec2);
  }

  public void addErrorCallback(TranscoderCallbacks.ErrorCallback callback) {
    // The callback is wrapped by ThreadedCallbacks before being stored; destroy clears this
    // registry.
    errorCallbacks.add(
        ThreadedCallbacks.create(TranscoderCallbacks.ErrorCallback.class, callback));
  }

  public void addIAEventCallback(TranscoderCallbacks.IAEventCallback callback) {
    iaEventCallbacks.add(
        ThreadedCallbacks.create(TranscoderCallbacks.IAEventCallback.class, callback));
  }

  public void addPreviewCallback(TranscoderCallbacks.PreviewCallback callback) {
    PSLog.s(LOG_TAG, "addPreviewCallback " + callback);
    // Preview callbacks live in the session rather than in a registry on this class.
    session.previewCallbacks.add(
        ThreadedCallbacks.create(TranscoderCallbacks.PreviewCallback.class, callback));
  }

  /**
   * run on any thread, this method add a recording to transcoder.
   *
   * @param sinkId sinkId
   * @param sinkFormat sink config
   * @return future, which is completed with a pslId. the pslId can then be used in other methods.
   */
  public Future<Integer> addRecording(int sinkId, StreamingParam sinkFormat) {
    // The returned future completes with the pslId from session.addSink, or exceptionally if
    // addSink throws; every method that later takes this future resolves it with get().
    StreamRequest request = new StreamRequest(sinkId, captureParam, sinkFormat);
    PSLog.s(LOG_TAG, "addRecording " + request);
    return executor.submit(() -> startRecordingTask(request));
  }

  /**
   * add status callback
   *
   * @param callback callback
   */
  public void addStatusCallback(TranscoderCallbacks.StatusCallback callback) {
    statusCallbacks.add(
        ThreadedCallbacks.create(TranscoderCallbacks.StatusCallback.class, callback));
  }

  /**
   * run on any thread, this method add a push to transcoder.
   *
   * @param sinkId sinkId
   * @param sinkFormat sink config
   * @return future, which is completed with a pslId. the pslId can then be used in other methods.
   */
  public Future<Integer> addStreaming(int sinkId, StreamingParam sinkFormat) {
    // disable us log if us not used.
    keyFrameLogEnabled =
        !sinkFormat.url().contains("us=")
            || sinkFormat.url().contains("us=0")
            || sinkFormat.url().contains("us=1");
    // The flag is process-wide, so the latest addStreaming call decides it for every push: a URL
    // with no "us=" or with "us=0" keeps logging on, while one with "us=2" turns it off.
    StreamRequest request = new StreamRequest(sinkId, captureParam, sinkFormat);
    PSLog.s(LOG_TAG, "addStreaming " + request);
    // startStreamingTask calls addSink with kind 0, whereas recordings use 1.
    return executor.submit(() -> startStreamingTask(request));
  }

  /**
   * schedule a screenshot task, the screenshot is saved to the given png file.
   *
   * @param dataInUtc pzvt at which the screenshot is taken, taken immediately if already passed
   * @param targetFilePath full path of screenshot, must ends with ".png"
   * @param callback callback
   * @return screenshot taskId, -1 if the path is invalid
   */
  public synchronized int scheduleScreenshot(
      final long dataInUtc,
      String targetFilePath,
      final TranscoderCallbacks.ScheduledScreenshotCallback callback) {
    PSLog.s(LOG_TAG, "scheduleScreenshot " + dataInUtc + " " + targetFilePath + ", cur pzvt " + PIiLiveBaseJNI.getPzvt());
    // Empty paths, and paths that do not end in .png, return -1 without creating a task or
    // invoking the callback.
    if (TextUtils.isEmpty(targetFilePath) || !targetFilePath.endsWith(".png")) {
      return -1;
    }
    final ScreenshotTask task =
        new ScreenshotTask(
            dataInUtc,
            targetFilePath,
            ThreadedCallbacks.create(
                TranscoderCallbacks.ScheduledScreenshotCallback.class, callback));
    // The task is registered before it is scheduled, so cancelScheduledScreenshot can remove it
    // any time until doScreenshot runs.
    screenshotTasks.put(task.getId(), task);
    Runnable runnable = () -> runScreenshotTask(task);
    long pzvt = PIiLiveBaseJNI.getPzvt();
    // The delay is measured against the native pzvt clock in ms: with dataInUtc 5000 and pzvt
    // 3000, the task runs after 2000 ms, and a target at or before pzvt runs as soon as the
    // executor is free.
    if (dataInUtc <= pzvt) {
      executor.execute(runnable);
    } else {
      executor.schedule(runnable, dataInUtc - pzvt, TimeUnit.MILLISECONDS);
    }
    return task.getId();
  }

  public void setPreviewScaleType(int scaleType) {
    // The field is set at once for later preview attachments, while existing PreviewEncoders in
    // session.encoders are updated on the executor.
    this.previewScaleType = scaleType;
    executor.execute(() -> setAuxEncoderParam(scaleType));
  }

  public void setPreviewParentView(FrameLayout parent) {
    // Each call adds a new full-size wrapper inside parent and makes it the preview parent.
    this.previewParentView = new FrameLayout(parent.getContext());
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    parent.addView(this.previewParentView, lp);
    // Moves the live source and the preview encoder into the new wrapper, reapplying rotation,
    // flip and scale type so that the new view matches the current settings.
    VideoSource currentDevice = this.session.videoSource;
    if (currentDevice != null) {
      currentDevice.setPreviewParentView(this.previewParentView);
    }
    PreviewEncoder auxEncoder = this.session.previewEncoder;
    if (auxEncoder != null) {
      auxEncoder.attachPreviewParent(this.previewParentView, this.displayRotation);
      auxEncoder.setVideoRotationFlip(this.videoRotation, this.videoFlip);
      auxEncoder.setScaleType(this.previewScaleType, 0);
    }
  }

  public void setStreamingScaleType(int scaleType) {
    // Stored in cropWidth and cropHeight, then pushed on the executor to every VideoEncoder
    // through setVideoEncoderRotation, which calls setScaleType(scaleType, 0).
    this.cropWidth = scaleType;
    this.cropHeight = 0;
    executor.execute(() -> setVideoEncoderRotation(scaleType));
  }

  public void setSurfaceViewRenderer(SurfaceView localRenderer) {
    PSLog.s(LOG_TAG, "setSurfaceViewRenderer: " + localRenderer);
    // Only SurfaceViewRenderer instances are accepted; any other SurfaceView is logged and
    // ignored.
    if (!(localRenderer instanceof SurfaceViewRenderer)) {
      PSLog.e(LOG_TAG, "setSurfaceViewRenderer wrong renderer class: " + localRenderer.getClass());
      return;
    }
    // The renderer goes to the preview encoder only if one exists; either way, previewParentView
    // is replaced with a wrapper that is not attached to any parent.
    PreviewEncoder auxEncoder = this.session.previewEncoder;
    if (auxEncoder != null) {
      auxEncoder.setRenderer((SurfaceViewRenderer) localRenderer);
      auxEncoder.setVideoRotationFlip(this.videoRotation, this.videoFlip);
      auxEncoder.setScaleType(this.previewScaleType, 0);
    }
    this.previewParentView = new FrameLayout(localRenderer.getContext());
  }

  public SurfaceView createPreviewSurfaceViewRenderer(Context context) {
    PSLog.s(LOG_TAG, "createPreviewSurfaceViewRenderer: " + context + ", camera source ready? " + (this.session.videoSource != null));
    VideoSource currentDevice = this.session.videoSource;
    // Returns null before capture has a source. Otherwise the renderer is built with the current
    // display rotation, the preprocessor's rotate-display need and captureParam's forceLandscape,
    // so captureParam must already be set.
    if (currentDevice == null) {
      return null;
    }
    return new SurfaceViewRenderer(context, (CameraVideoSource) currentDevice, this.displayRotation, this.session.preprocessor.needRotateDisplay() , this.captureParam.forceLandscape());
  }

  /**
   * @return current camera face
   */
  public int currentCameraFace() {
    VideoSource currentDevice = this.session.videoSource;
    if (currentDevice != null) {
      return currentDevice.getCameraFace();
    }
    // 1 equals Camera.CameraInfo.CAMERA_FACING_FRONT, so having no source reads as front-facing.
    return 1;
  }

  public int currentPreviewHeight() {
    VideoSource currentDevice = this.session.videoSource;
    return currentDevice == null ? 0 : currentDevice.getVideoInputHeight();
  }

  public int currentPreviewWidth() {
    VideoSource currentDevice = this.session.videoSource;
    return currentDevice == null ? 0 : currentDevice.getVideoInputWidth();
  }

  /**
   * @return degree of camera sensor, 0 if the source is not a camera source.
   */
  public int getCameraSensorDegree() {
    VideoSource currentDevice = this.session.videoSource;
    if (currentDevice instanceof CameraVideoSource) {
      return ((CameraVideoSource) currentDevice).getSensorDegree();
    }
    return 0;
  }

  /**
   * @param pslId pslId
   * @return capability string of the push, null if not available.
   */
  public String getCap(Future<Integer> pslId) {
    // Non-blocking: a future that is still pending yields null instead of waiting for addSink.
    if (!pslId.isDone()) {
      return null;
    }
    try {
      Integer id = pslId.get();
      if (id != null) {
        return PSJNILib.getCap(id);
      }
    } catch (Exception e) {
      PSLog.e(LOG_TAG, "getCap error: " + ExceptionUtils.getStackTrace(e));
    }
    return null;
  }

  /**
   * @return current measured capture loudness
   */
  public int getCaptureLoudness() {
    AudioEngine engine = this.session.audioEngine;
    return engine == null ? 0 : engine.getCaptureLoudness();
  }

  /**
   * @return exposure step, 0 if not used
   */
  public float getExposureStep() {
    VideoSource currentDevice = this.session.videoSource;
    if (currentDevice != null) {
      return currentDevice.getExposureStep();
    }
    return 0.0F;
  }

  /**
   * @return max exposure, 0 if not used
   */
  public int getMaxExposure() {
    VideoSource currentDevice = this.session.videoSource;
    if (currentDevice != null) {
      return currentDevice.getMaxExposure();
    }
    return 0;
  }

  /**
   * @return max zoom of current camera, 0 if camera not started.
   */
  public int getMaxZoom() {
    VideoSource currentDevice = this.session.videoSource;
    if (currentDevice != null) {
      return currentDevice.getMaxZoom();
    }
    return 0;
  }

  /**
   * @return max zoom ratio of current camera.
   */
  public float getMaxZoomRatio() {
    VideoSource currentDevice = this.session.videoSource;
    if (currentDevice != null) {
      return currentDevice.getMaxZoomRatio();
    }
    // 1.0 means no zoom, the same ratio scale that setZoomRatio uses.
    return 1.0F;
  }

  /**
   * @return min exposure, 0 if not used
   */
  public int getMinExposure() {
    VideoSource currentDevice = this.session.videoSource;
    if (currentDevice != null) {
      return currentDevice.getMinExposure();
    }
    return 0;
  }

  /**
   * @return total length of the music which is mixing
   */
  public long getMixerMusicLength() {
    // Locking on session pairs with resetAudioMixerState, which destroys the mixer and nulls
    // mixerSettings inside the same monitor, so the mixer is not torn down while it is being
    // queried.
    synchronized (session) {
      return audioMixer == null
          ? 0
          : audioMixer.getLengthMs(mixerSettings.getMusicSsrc());
    }
  }

  /**
   * @return playing progress of the music which is mixing, -3 if no mixer
   */
  public long getMixerMusicProgress() {
    synchronized (session) {
      return audioMixer == null
          ? -3
          : audioMixer.getProgressMs(mixerSettings.getMusicSsrc());
    }
  }

  public FrameLayout getPreviewParentView() {
    return this.previewParentView;
  }

  /**
   * get the sample info of a stream
   *
   * @return status, -1 for exception, -2 for null pslId.
   */
  public int getSampleInfoStats(Future<Integer> pslId, int infoType, long[] autoClear) {
    try {
      // Unlike getCap, this calls get() without checking isDone, so the caller blocks until
      // addSink finishes; -2 means the future held null, and -1 means any exception, including a
      // failed add.
      Integer id = pslId.get();
      if (id != null) {
        return PSJNILib.GetSampleInfoStats(id, infoType, autoClear);
      } else {
        PSLog.e(LOG_TAG, "getSampleInfoStats null pslId");
        return -2;
      }
    } catch (Exception e) {
      PSLog.e(LOG_TAG, "getSampleInfoStats error: " + ExceptionUtils.getStackTrace(e));
      return -1;
    }
  }

  public Transcoder.Status getStatus(Future<Integer> pslId) {
    // Needs an active, non-suspended push and a completed future; otherwise it logs why and
    // returns null. A completed future holding null or an exception also gives null.
    if (streaming() && pslId.isDone()) {
      try {
        Integer id = pslId.get();
        if (id != null) {
          return getStatus(id);
        }
      } catch (Exception ignored) {
      }
      PSLog.e(LOG_TAG, "getStatus error");
      return null;
    }
    PSLog.e(
        LOG_TAG,
        "getStatus not streaming, streaming "
            + streaming()
            + " pslId.isDone "
            + pslId.isDone());
    return null;
  }

  /**
   * @return current measured streaming loudness
   */
  public int getStreamingLoudness() {
    AudioEngine engine = this.session.audioEngine;
    return engine == null ? 0 : engine.getStreamingLoudness();
  }

  public SurfaceView getSurfaceView() {
    PreviewEncoder auxEncoder = this.session.previewEncoder;
    if (auxEncoder != null) {
      return auxEncoder.getSurfaceView();
    }
    return null;
  }

  public boolean getToggleAecStatus() {
    // Reflects only toggles already applied on the executor; a toggleAec call that is still queued
    // is not yet visible.
    return this.aecSoftwareOn || this.aecHardwareOn;
  }

  /**
   * get preview view.
   *
   * @return preview view.
   */
  public TextureView getView() {
    StreamingSession session = this.session;
    // Prefers the preview encoder's TextureView and falls back to the video source's own preview;
    // either may be null.
    PreviewEncoder auxEncoder = session.previewEncoder;
    if (auxEncoder != null) {
      return auxEncoder.getTextureView();
    }
    VideoSource source = session.videoSource;
    if (source != null) {
      return source.getPreview();
    }
    return null;
  }

  public void notifyCameraFaceChanged(final int cameraFace) {
    PSLog.s(LOG_TAG, "notifyCameraFaceChanged to " + LogUtil.cameraFace(cameraFace));
    executor.execute(() -> applyCameraFace(cameraFace));
  }

  public void nsTestRule(final Future<Integer> pslId, final String ruleJson) {
    executor.execute(() -> applyNsTestRule(pslId, ruleJson));
  }

  public void onActivityRotationChanged(final int rot) {
    // The surface rotation constant is converted to degrees here, on the caller's thread, before
    // the compare-and-apply step runs on the executor.
    final int newDegree = StreamingParam.rotationToDegree(rot);
    PSLog.s(LOG_TAG, "onActivityRotationChanged " + newDegree);
    executor.execute(() -> onRotationApplied(newDegree));
  }

  @Override
  public void onMixerMusicError(int ssrc, int code) {
    PSLog.s(LOG_TAG, "onMixerMusicError " + ssrc + ", code " + code);
    MixerMusicCallback callback = this.mixerMusicCallback;
    if (callback != null) {
      callback.onMixerMusicError(ssrc, code);
    }
  }

  @Override
  public void onMixerMusicFinished(int ssrc) {
    PSLog.s(LOG_TAG, "onMixerMusicFinished " + ssrc);
    MixerMusicCallback callback = this.mixerMusicCallback;
    if (callback != null) {
      callback.onMixerMusicFinished(ssrc);
    }
  }

  public void pauseStreaming() {
    PSLog.s(LOG_TAG, "pauseStreaming");
    executor.execute(this::pauseStreamingSession);
  }

  public void resumeStreaming() {
    PSLog.s(LOG_TAG, "resumeStreaming");
    executor.execute(this::resumeStreamingInternal);
  }

  public void removeRecording(final Future<Integer> pslId) {
    PSLog.s(LOG_TAG, "removeRecording");
    // Recording removal passes stop action 1 and otherwise follows removeStreaming.
    removeStreaming(pslId, 1);
  }

  /**
   * run on any thread, this method remove a push from transcoder.
   *
   * @param pslId pslId that is from addStreaming method.
   * @param stopAction stop reason
   */
  public void removeStreaming(final Future<Integer> pslId, final int stopAction) {
    PSLog.s(LOG_TAG, "removeStreaming " + LogUtil.stopReason(stopAction));
    executor.execute(() -> removeStreamingInternal(pslId, stopAction));
  }

  /**
   * @param id id reported when joining room
   */
  public void reportJoinRoom(long id) {
    this.joinRoomId = id;
  }

  public void resetConfig(
      Future<Integer> pslId, int capId, CaptureParam captureParam, StreamingParam sinkParam) {
    // The capture id and parameters go to session.resetConfig as given; unlike startCapture, this
    // does not update the captureParam field.
    executor.execute(() -> applyResetConfig(pslId, capId, captureParam, sinkParam));
  }

  public Bitmap saveFrame() {
    TextureView view = getView();
    if (view == null) {
      return null;
    }
    // Copies the current TextureView frame; TextureView.getBitmap itself returns null when its
    // surface is not yet available.
    return view.getBitmap();
  }

  public void setMcGlobalParams(String globalParams) {
    PSLog.s(LOG_TAG, "setMcGlobalParams " + globalParams);
    // Empty or null strings are dropped before queueing, and repeats of the current string are
    // dropped later in applyFeatureParam.
    if (TextUtils.isEmpty(globalParams)) {
      return;
    }
    executor.execute(() -> applyFeatureParam(globalParams));
  }

  /**
   * update the volume of microphone input.
   *
   * @param micVolumeStreaming volume of mic when streaming
   * @param micVolumeLocal volume of mic when not streaming
   */
  public void setMicVolume(int micVolumeStreaming, int micVolumeLocal) {
    PSLog.s(LOG_TAG, "setMicVolume " + micVolumeStreaming + " " + micVolumeLocal);
    executor.execute(() -> setMicVolumeInternal(micVolumeStreaming, micVolumeLocal));
  }

  public synchronized void cancelScheduledScreenshot(int taskId) {
    PSLog.s(LOG_TAG, "cancelScheduledScreenshot " + taskId);
    // Deleting the id is what stops a pending run, because doScreenshot checks the map first;
    // task.cancel() is also called on the removed task.
    ScreenshotTask task = screenshotTasks.get(taskId);
    if (task == null) {
      PSLog.s(LOG_TAG, "cancelScheduledScreenshot fail, task not exist " + taskId);
      return;
    }
    screenshotTasks.delete(taskId);
    task.cancel();
  }

  public void changeCapture(int source, CaptureParam captureParam) {
    PSLog.s(LOG_TAG, "changeCapture " + LogUtil.tcsMode(source) + " " + captureParam);
    // Only records the parameters for later addStreaming and addRecording requests; the running
    // capture is not restarted, and source appears only in the log.
    this.captureParam = captureParam;
  }

  /**
   * @param sinkId Id of the sink.
   * @param srcMicFg audio track id
   * @param srcMicBg new audio data source
   */
  public void changeSourceOfAudioTrack(
      Future<Integer> sinkId, int srcMicFg, int srcMicBg) {
    PSLog.s(
        LOG_TAG,
        "changeSourceOfAudioTrack audioTrackId "
            + srcMicFg
            + ", audioDataSource "
            + srcMicBg);
    executor.execute(() -> changeAudioTrackSource(sinkId, srcMicFg, srcMicBg));
  }

  public void createMixer(boolean enableMusicSyncFix, List<MixerSource> sources) {
    PSLog.s(
        LOG_TAG,
        "createMixer " + (enableMusicSyncFix ? "enable" : "disable") + " music sync fix, " + sources);
    // On the executor, a mixer is built at once only if an audio engine exists; otherwise only the
    // settings are kept for a later doCreateAudioMixer call.
    executor.execute(() -> createAudioMixerSettings(enableMusicSyncFix, sources));
  }

  public boolean switchCamera(int cameraFace) {
    // Passing -1 for rotation and flip requests the default orientation after the switch.
    return switchCamera(cameraFace, -1, -1);
  }

  /**
   * @param cameraFace target camera face
   * @param videoRotation forced video rotation, -1 for default
   * @param videoFlip forced video flip, -1 for default
   */
  public boolean switchCamera(int cameraFace, int videoRotation, int videoFlip) {
    PSLog.s(
        LOG_TAG,
        "switchCamera to "
            + LogUtil.cameraFace(cameraFace)
            + ", forceVideoRotation "
            + videoRotation
            + ", forceVideoFlip "
            + videoFlip);
    // Returns true as soon as the switch is queued; the outcome of the switch is not reported
    // through this return value.
    executor.execute(() -> switchCameraInternal(cameraFace, videoRotation, videoFlip));
    return true;
  }

  public void toggleAec(boolean software, boolean hardware, int adaptiveMode) {
    PSLog.s(LOG_TAG, "toggleAec: sw " + software + ", hw " + hardware + ", paramSet " + adaptiveMode);
    executor.execute(() -> applyAecToggle(software, hardware, adaptiveMode));
  }

  public void setMixerMetronomeVolume(int streaming) {
    // Single-value overloads use the same volume for streaming and local output.
    setMixerMetronomeVolume(streaming, streaming);
  }

  public void setMixerMetronomeVolume(int streaming, int local) {
    PSLog.s(LOG_TAG, "setMixerMetronomeVolume " + streaming + " " + local);
    executor.execute(() -> setMixerMetronomeVolumeInternal(streaming, local));
  }

  public void setMixerMusicCallback(MixerMusicCallback callback) {
    this.mixerMusicCallback =
        ThreadedCallbacks.create(MixerMusicCallback.class, callback);
  }

  public void setMixerMusicVolume(int streaming) {
    setMixerMusicVolume(streaming, streaming);
  }

  public void setMixerMusicVolume(int streaming, int local) {
    // For example, setMixerMusicVolume(80, 50) becomes setMixerMusicVolume(80, 50, 80, 50).
    setMixerMusicVolume(streaming, local, streaming, local);
  }

  public void setMixerMusicVolume(int source, int possible0, int streaming, int local) {
    PSLog.s(LOG_TAG, "setMixerMusicVolume " + source + " " + possible0 + " "+ streaming + " " + local);
    executor.execute(() -> setMusicVolumeInternal(source, possible0, streaming, local));
  }

  /**
   * toggle the echo of mic input in the mixer
   *
   * @param show true to enable echo, otherwise false.
   */
  public void toggleMixerMicEcho(boolean show) {
    PSLog.s(LOG_TAG, "toggleMixerMicEcho " + show);
    executor.execute(() -> setMicEchoInternal(show));
  }

  /**
   * @param toStreaming send the beats to streaming if true, otherwise not.
   */
  public void toggleMixerMetronomeStreaming(boolean toStreaming) {
    PSLog.s(LOG_TAG, "toggleMixerMetronomeStreaming " + toStreaming);
    executor.execute(() -> setMetronomeStreamingState(toStreaming));
  }

  /**
   * @param toStreaming true if music is sent out to streaming, otherwise false.
   */
  public void toggleMixerMusicStreaming(boolean toStreaming) {
    PSLog.s(LOG_TAG, "toggleMixerMusicStreaming " + toStreaming);
    executor.execute(() -> setMusicStreamingInternal(toStreaming));
  }

  /**
   * toggle torch mode of camera.
   *
   * @param torch true if torch mode is to be on, otherwise false.
   * @return false if the operation cannot be finished.
   */
  public boolean toggleTorch(boolean torch) {
    // The foreground source wins; the background source is used only when no foreground source
    // exists.
    VideoSource videoSource = session.videoSource;
    if (videoSource != null) {
      return videoSource.toggleTorch(torch);
    }
    VideoSource backgroundSource = session.backgroundVideoSource;
    if (backgroundSource != null) {
      return backgroundSource.toggleTorch(torch);
    }
    return false;
  }

  public void setExposure(int exposure) {
    VideoSource currentDevice = this.session.videoSource;
    if (currentDevice != null) {
      currentDevice.setExposure(exposure);
    }
  }

  public void setFocus(float x, float y) {
    VideoSource currentDevice = this.session.videoSource;
    if (currentDevice != null) {
      currentDevice.setFocus(x, y);
    }
  }

  public void setLargeDelayNotificationThreshold(int ms) {
    // A plain write from the caller's thread. dispatchStatusChange compares against it the next
    // time a status changes, and crossing it in either direction fires onDelayTooLarge once.
    this.largeDelayThresholdMs = ms;
  }

  public void setMasterSlave(final Future<Integer> pslId, final int mode) {
    executor.execute(() -> applyMasterSlave(pslId, mode));
  }

  /**
   * @param callback callback
   */
  public void setMscStatusCallback(TranscoderCallbacks.MscStatusCallback callback) {
    this.mscStatusCallback =
        ThreadedCallbacks.create(TranscoderCallbacks.MscStatusCallback.class, callback);
  }

  /**
   * @param callback callback
   */
  public void setCoreSdkStatusCallback(TranscoderCallbacks.CoreSdkStatusCallback callback) {
    this.coreSdkStatusCallback =
        ThreadedCallbacks.create(
            TranscoderCallbacks.CoreSdkStatusCallback.class, callback);
  }

  public void setUserControlDataCallback(TranscoderCallbacks.UserControlDataCallback callback) {
    this.userControlDataCallback =
        ThreadedCallbacks.create(
            TranscoderCallbacks.UserControlDataCallback.class, callback);
  }

  public void setAudioCaptureCallback(TranscoderCallbacks.AudioCaptureCallback listener) {
    executor.execute(() -> setAudioCaptureListener(listener));
  }

  /**
   * @param externalCamera an externalCamera used for video capture.
   */
  public void setExternalCamera(Camera externalCamera) {
    this.externalCamera = externalCamera;
  }

  public void setExtraTsProvider(int ssrc, long nativeProvider) {
    executor.execute(() -> applyExtraTimestamp(ssrc, nativeProvider));
  }

  /**
   * set fixed gain of the audio engine.
   *
   * @param gain gain
   */
  public void setFixedGain(float gain) {
    AudioEngine engine = this.session.audioEngine;
    if (engine != null) {
      engine.setMicGain(gain);
    }
  }

  /** change capture flipped or not */
  public void setFlipVertical(final boolean vertical) {
    PSLog.s(LOG_TAG, "setFlipVertical " + vertical);
    // setScreencastPause records the value in screencastPauseSet and screencastPaused and passes
    // it to setFlipVertical on every VideoEncoder.
    executor.execute(() -> setScreencastPause(vertical));
  }

  public void setPushFailTimeout(final int timeoutMs) {
    PSLog.s(LOG_TAG, "setPushFailTimeout " + timeoutMs);
    executor.execute(() -> setSessionDelay(timeoutMs));
  }

  /**
   * set custom crop of the streaming video
   */
  public void setScreencastCustomCrop(final int width, final int heightRatio) {
    // The fields update immediately; on the executor, setVideoEncoderSize calls
    // setScaleType(width, heightRatio) on each VideoEncoder.
    this.cropWidth = width;
    this.cropHeight = heightRatio;
    executor.execute(() -> setVideoEncoderSize(width, heightRatio));
  }

  /**
   * @param thresholdMs threshold in ms used to decide a cap error.
   */
  public void setScreencastNoRealCapErrThreshold(final long thresholdMs) {
    executor.execute(() -> applyNoRealCapErrThreshold(thresholdMs));
  }

  /**
   * @param doPause pause updating if true
   */
  public void setScreencastPauseUpdating(final boolean doPause) {
    // Sent as setPauseUpdating to every MuteableMediaSource; other source types are skipped.
    executor.execute(() -> setFilterSourcesEnabled(doPause));
  }


  public boolean streaming() {
    // False when there are no sinks or when the session is suspended; it gates both getStatus and
    // the live part of applyAecToggle.
    return streamingCount() > 0 && !this.session.suspended;
  }

  /** @return streaming count */
  public int streamingCount() {
    return this.session.streamingCount();
  }

  public void toggleAec(boolean enable) {
    // Uses the same flag for software and hardware AEC, with adaptive mode 0.
    toggleAec(enable, enable, 0);
  }

  public void updateStreamParam(
      final Future<Integer> pslId, final int pzvtOffsetMs, final String paramBase64) {
    executor.execute(() -> applyStreamParam(pslId, pzvtOffsetMs, paramBase64));
  }

  /**
   * @param pslId identifier of the push.
   * @return capability of this stream, 100 by default.
   */
  public int usDevice_ReportCapablity(final Future<Integer> pslId) {
    // Returns the default 100 when the push has not been added yet, holds a null id, or its
    // capability JSON fails to parse.
    if (!pslId.isDone()) {
      return 100;
    }
    try {
      Integer id = pslId.get();
      if (id != null) {
        String cap = PSJNILib.getCap(id);
        CapabilityInfo capInfo = this.session.gson.fromJson(cap, CapabilityInfo.class);
        // A capability is reported only when it is 300 or more and both DeviceUtil.supportUacA50()
        // and LibUAC.available() hold; a capability of 250, for example, still returns 100.
        if (capInfo != null && capInfo.getCapability() >= 300  && DeviceUtil.supportUacA50() && LibUAC.available()) {
          return capInfo.getCapability();
        }
      }
    } catch (Exception e) {
      PSLog.e(LOG_TAG, "getCap error: " + ExceptionUtils.getStackTrace(e));
    }
    return 100;
  }

  public String reportUsPushState(final Future<Integer> pslId) {
    return null;
  }

  public void usEnablePush(final Future<Integer> pslId, final int enable) {
    PSLog.s(LOG_TAG, "usEnablePush " + enable);
    executor.execute(() -> applyUsEnablePush(pslId, enable));
  }

  public void encodeAudioFrame(int sinkId, byte[] data, int size, long pts, long originPts, boolean big) {
  }

  public void encodeVideoFrame2(int glCaptureId, byte[] y, int ys, int us, int w, int h, long pts) {
    // Frames go only to an ExternalVideoSink registered under glCaptureId, and pts is multiplied
    // by 100 before encoding, so pts 33 becomes 3300. The session lock keeps the source map stable
    // during the lookup and the call.
    synchronized (session) {
      MediaSource source = session.mediaSources.get(glCaptureId);
      if (source instanceof ExternalVideoSink) {
        ((ExternalVideoSink) source).encodeFrame(y, ys, us, w, h, pts * 100);
      }
    }
  }

  /**
   * Texture variant that uses the same lookup and the same pts scaling.
   */
  public void encodeVideoFrame2(int glCaptureId, int textureId, int w, int h, long pts) {
    synchronized (session) {
      MediaSource source = session.mediaSources.get(glCaptureId);
      if (source instanceof ExternalVideoSink) {
        ((ExternalVideoSink) source).encodeFrame(textureId, w, h, pts * 100);
      }
    }
  }

  /**
   * @deprecated use {@link #getStreamingLoudness()}
   * @return current measured audio loudness
   */
  @Deprecated
  public int getAudioRecordAmplitude() {
    return getStreamingLoudness();
  }

  @Deprecated
  public void toggleMute(boolean mute, int sinkId) {

  }

  @Deprecated
  public void toggleMute(boolean mute) {

  }

  public void onAudioCaptureStarted(int sourceId, int audioSrc, int audioSampleRate, int audioChnNum) {

  }

  public void setDataEncoderEvents(int sinkId, TranscoderCallbacks.VideoEncoderEvents events) {
  }

  public void setVideoEncoderEvents(int sinkId, TranscoderCallbacks.VideoEncoderEvents events) {
  }

  public void sendDataFrame(
      int sinkId, byte[] data, int size, boolean big, long ts) {
    synchronized (session) {
      // Fans one data frame out to every sink listed for this sinkId, skipping missing list or
      // sink entries. ts is divided by 100 (3300 becomes 33), the reverse of the scaling in
      // encodeVideoFrame2, and the current pzvt is attached.
      List<Integer> sinkIds = session.dataSinkIds.get(sinkId);
      if (sinkIds != null) {
        for (int i = 0, count = sinkIds.size(); i < count; i++) {
          MediaSink sink = session.mediaSinks.get(sinkIds.get(i));
          if (sink != null) {
            sink.sendDataFrame(data, size, big, ts / 100L, PIiLiveBaseJNI.getPzvt(), -1L);
          }
        }
      }
    }
  }

  public void sendVideoFrame2(
      int sinkId,
      byte[] data,
      int size,
      boolean big,
      long ts,
      long originalTimestamp) {
    synchronized (session) {
      // The same fan-out for video, but ts is passed unscaled together with originalTimestamp.
      List<Integer> sinkIds = session.videoSinkIds.get(sinkId);
      if (sinkIds != null) {
        for (int i = 0, count = sinkIds.size(); i < count; i++) {
          MediaSink sink = session.mediaSinks.get(sinkIds.get(i));
          if (sink != null) {
            sink.sendVideoFrame(data, size, big, ts, PIiLiveBaseJNI.getPzvt(), originalTimestamp);
          }
        }
      }
    }
  }

  public Status getStatus(int pslId) {
    // Combines the per-push native bit rates, delay and status with the process-wide counters; the
    // totals and PLR come from native calls that take no pslId.
    int status = getPushStatus(pslId);
    return new Transcoder.Status(
        PSJNILib.getdatabr2(pslId),
        PSJNILib.getnetbr2(pslId),
        PSJNILib.getdelayms2(pslId),
        status,
        sMeasuredFrameRate,
        sExpectBr,
        sTotalSendFrames,
        PSJNILib.getTotalSent(),
        PSJNILib.getPLR());
  }

  private void applyCameraFace(int cameraFace) {
    session.onCameraFaceChanged(cameraFace);
  }

  private static void applyStreamParam(Future<Integer> pslId, int pzvtOffsetMs, final String params) {
    try {
      final Integer id = pslId.get();
      if (id != null) {
        PSLog.s(LOG_TAG, "updateStreamParam " + id + ": " + pzvtOffsetMs + ", " + params);
        PSJNILib.updateStreamParam(id, pzvtOffsetMs, params);
      }
    } catch (Exception e) {
      PSLog.e(LOG_TAG, "updateStreamParam error: " + ExceptionUtils.getStackTrace(e));
    }
  }

  private void applyVideoRatio(int videoRotation, int videoFlip, int cameraFace) {
    // The preview encoder and every VideoEncoder get the same rotation and flip before the session
    // learns the camera face.
    PreviewEncoder auxEncoder = session.previewEncoder;
    if (auxEncoder != null) {
      auxEncoder.setVideoRotationFlip(videoRotation, videoFlip);
    }
    for (int i = 0, size = session.encoders.size(); i < size; i++) {
      MediaEncoder encoder = session.encoders.valueAt(i);
      if (encoder instanceof VideoEncoder) {
        ((VideoEncoder) encoder).setVideoRotationFlip(videoRotation, videoFlip);
      }
    }
    session.onCameraFaceChanged(cameraFace);
  }

  private void applyVideoRatioAsync(int cameraFace, int videoRotation, int videoFlip) {
    // The argument order differs from applyVideoRatio (cameraFace comes first), and the lambda
    // reorders the arguments.
    executor.execute(() -> applyVideoRatio(videoRotation, videoFlip, cameraFace));
  }

  /**
   * The first argument is a width and the second a height ratio, both passed straight to
   * VideoEncoder.setScaleType.
   */
  private void setVideoEncoderSize(int sinkId, int scaleType) {
    for (int i = 0, size = session.encoders.size(); i < size; i++) {
      MediaEncoder encoder = session.encoders.valueAt(i);
      if (encoder instanceof VideoEncoder) {
        ((VideoEncoder) encoder).setScaleType(sinkId, scaleType);
      }
    }
  }

  /**
   * Passes its argument and 0 to setScaleType on every VideoEncoder.
   */
  private void setVideoEncoderRotation(int sinkId) {
    for (int i = 0, size = session.encoders.size(); i < size; i++) {
      MediaEncoder encoder = session.encoders.valueAt(i);
      if (encoder instanceof VideoEncoder) {
        ((VideoEncoder) encoder).setScaleType(sinkId, 0);
      }
    }
  }

  private void pauseStreamingSession() {
    // The flag is set before pausing, so resumeStreamingInternal knows that a pause happened
    // through this path.
    this.session.streamingPaused = true;
    this.session.pauseStreaming();
  }

  private void resumeStreamingInternal() {
    // Resume acts only after a pauseStreaming, so a repeated or unpaired resume call does nothing.
    if (this.session.streamingPaused) {
      this.session.streamingPaused = false;
      this.session.resumeStreaming();
    }
  }

  private void removeStreamingInternal(Future pslId, int stopAction) {
    // With no active push, the request is dropped without resolving the future.
    if (streamingCount() == 0) {
      PSLog.e(LOG_TAG, "removeStreaming but no streaming");
      return;
    }
    try {
      // get() waits for addSink if it is still running; failures from the add surface here and are
      // only logged.
      Integer id = (Integer) pslId.get();
      if (id != null) {
        this.session.removeSink(id, stopAction);
      }
    } catch (Exception e) {
      PSLog.e(LOG_TAG, "removeStreaming error: " + ExceptionUtils.getStackTrace(e));
    }
  }

  private void releaseLocalAudioCapture() {
    // Guarded by localAudioCapturing, so a second stop, or a stop without a start, only logs.
    if (!this.session.localAudioCapturing) {
      PSLog.e(LOG_TAG, "stopLocalAudioCapture error, not started");
      return;
    }
    // The capture is stopped before the engine is destroyed, and each field is nulled after its
    // own shutdown.
    this.session.localAudioCapturing = false;
    AudioCapture capture = this.session.audioCapture;
    if (capture != null) {
      capture.stop();
      this.session.audioCapture = null;
    }
    AudioEngine engine = this.session.audioEngine;
    if (engine != null) {
      engine.destroy();
      this.session.audioEngine = null;
    }
  }

  /**
   * @deprecated use {@link #startCapture(int, CaptureParam)} instead
   */
  @Deprecated
  public void setPreviewConfig(final int capId, final TranscoderConfigV2.SourceFormat preview) {
    startCapture(capId, preview.toCaptureParam());
  }

  /**
   * start capture
   *
   * @param capId capture mode
   * @param captureParam {@link CaptureParam}
   */
  public void startCapture(int capId, CaptureParam captureParam) {
    PSLog.s(LOG_TAG, "startCapture " + LogUtil.tcsMode(capId) + " " + captureParam);
    // The fields update on the caller's thread, so later addStreaming calls and camera switches
    // see them; the capture itself starts on the executor.
    this.captureParam = captureParam;
    this.videoRotation = captureParam.forceVideoRotation();
    this.videoFlip = captureParam.forceVideoFlip();
    executor.execute(() -> applyCaptureParam(capId, captureParam));
  }

  public void stopCapture() {
    PSLog.s(LOG_TAG, "stopCapture");
    executor.execute(this.session::stopCapture);
  }

  /**
   * start capture to get audio data from microphone when not streaming.
   *
   * @param cp {@link CaptureParam} used for the local capture.
   */
  public void startLocalAudioCapture(CaptureParam cp) {
    PSLog.s(LOG_TAG, "startLocalAudioCapture " + cp);
    executor.execute(() -> startLocalAudioCaptureInternal(cp));
  }

  public void stopLocalAudioCapture() {
    PSLog.s(LOG_TAG, "stopLocalAudioCapture");
    executor.execute(this::releaseLocalAudioCapture);
  }

  /**
   * @param sinkFormat sink config
   */
  @Deprecated
  public Future<Integer> addRecording(
      int captureId,
      TranscoderConfigV2.SourceFormat sourceFormat,
      TranscoderConfigV2.SinkFormat sinkFormat) {
    // Legacy sink formats are adjusted against the source format before conversion, and captureId
    // is used as the sink id.
    sinkFormat = sinkFormat.handleLegacyUser(sourceFormat);
    return addRecording(captureId, sinkFormat.toStreamingParam());
  }

  /**
   * @deprecated use {@link #resetConfig(Future, int, CaptureParam, StreamingParam)} instead
   * @param captureId captureId
   * @param sourceFormat sourceFormat
   * @param sinkFormat sinkFormat
   */
  @Deprecated
  public void reconfigure(
      Future<Integer> sinkId,
      int captureId,
      TranscoderConfigV2.SourceFormat sourceFormat,
      TranscoderConfigV2.SinkFormat sinkFormat) {
    resetConfig(sinkId, captureId, sourceFormat.toCaptureParam(), sinkFormat.toStreamingParam());
  }

  /**
   * run on any thread, this method add a push to transcoder.
   *
   * @param sinkFormat sink config
   */
  @Deprecated
  public Future<Integer> addStreaming(
      int captureId,
      TranscoderConfigV2.SourceFormat sourceFormat,
      TranscoderConfigV2.SinkFormat sinkFormat) {
    sinkFormat = sinkFormat.handleLegacyUser(sourceFormat);
    return addStreaming(captureId, sinkFormat.toStreamingParam());
  }

  /**
   * @deprecated use {@link #setToForeground(boolean)}
   */
  @Deprecated
  public void start() {
    start(true);
  }

  /**
   * @deprecated use {@link #setToForeground(boolean)} and {@link #startCapture(int, CaptureParam)}
   * @param resume resume
   */
  @Deprecated
  public void start(boolean resume) {
    setToForeground(resume);
    // Only instances made by a legacy factory have legacyCaptureParam, so for all others this is
    // just setToForeground.
    if (legacyCaptureParam != null) {
      startCapture(legacyCaptureId, legacyCaptureParam);
    }
  }

  /**
   * @deprecated use {@link #stopCapture()} and {@link #setToBackground(int)}
   */
  @Deprecated
  public void stop(int stopAction) {
    stop(stopAction, 0);
  }

  /**
   * @deprecated use {@link #stopCapture()} and {@link #setToBackground(int)}
   * @param stopAction not used
   * @param bgBehavior behavior passed to {@link #setToBackground(int)}
   */
  @Deprecated
  public void stop(int stopAction, int bgBehavior) {
    // The capture stop is queued before the background change.
    stopCapture();
    setToBackground(bgBehavior);
  }

  @Deprecated
  public void setScaleType(int sinkId, int rotation) {}

  /**
   * @param pslId pslId
   * @param delayMS target delay
   */
  public void setTargetDelay(Future<Integer> pslId, int delayMS) {
    // The target delay goes to streamingCore.resetTargetDelay with a trailing 0.
    executor.execute(() -> applyTargetDelay(pslId, delayMS));
  }

  /**
   * move the session to background.
   *
   * @param dontStopVideo background behavior.
   */
  public void setToBackground(int dontStopVideo) {
    PSLog.s(LOG_TAG, "setToBackground " + LogUtil.stopAction(dontStopVideo));
    // The worker setSessionRotation hands the value to session.toBackground.
    executor.execute(() -> setSessionRotation(dontStopVideo));
  }

  /**
   * pair of {@link #setToBackground(int)}.
   *
   * @param videoRotation whether streaming is resumed.
   */
  public void setToForeground(boolean videoRotation) {
    PSLog.s(LOG_TAG, "setToForeground " + (videoRotation ? "with" : "without") + " resume streaming");
    // The worker setSessionMuted hands the flag to session.toForeground.
    executor.execute(() -> setSessionMuted(videoRotation));
  }

  public void setUseMusicProgressAsExtraTs(int sourceId, boolean use) {
    PSLog.s(LOG_TAG, "setUseMusicProgressAsExtraTs aSrc " + sourceId + ": " + use);
    // setSsrcMuted drops the request while no mixer settings exist, so this only has effect after
    // createMixer has run.
    executor.execute(() -> setSsrcMuted(sourceId, use));
  }

  /**
   * set a scale ratio of the current camera, 1 means NO zoom
   *
   * @param scaleRatio [1, MaxZoomRatio]
   */
  public void setZoomRatio(float scaleRatio) {
    PSLog.s(LOG_TAG, "setZoomRatio " + scaleRatio);
    // Unlike most setters, this is applied synchronously on the caller's thread; it does nothing
    // before capture has a source.
    VideoSource videoSource = session.videoSource;
    if (videoSource != null) {
      videoSource.setZoomRatio(scaleRatio);
    }
  }

  public void setZoom(int value) {
    VideoSource currentDevice = this.session.videoSource;
    if (currentDevice != null) {
      currentDevice.setZoom(value);
    }
  }


  /**
   * call it to destroy everything.
   */
  public synchronized void destroy(final Action0 onFinish) {
    // Unregistering first stops new rotation tasks from being queued while the session shuts down.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
        && this.displayManager != null
        && this.displayListener instanceof DisplayManager.DisplayListener) {
      this.displayManager.unregisterDisplayListener(
          (DisplayManager.DisplayListener) this.displayListener);
    }
    // onFinish is handed to session.destroy. Callbacks and screenshot entries are cleared right
    // after, so a screenshot that runs later finds no entry and returns.
    this.session.destroy(onFinish);
    this.statusCallbacks.clear();
    this.errorCallbacks.clear();
    this.screenshotTasks.clear();
  }

  public void startMixer() {
    PSLog.s(LOG_TAG, "startMixer");
    // Mixer controls are queued, and each worker does nothing until createMixer has produced both
    // the settings and a mixer.
    executor.execute(this::startAudioMixer);
  }

  public void pauseMixer() {
    PSLog.s(LOG_TAG, "pauseMixer");
    executor.execute(this::pauseAudioMixer);
  }

  public void resumeMixer() {
    PSLog.s(LOG_TAG, "resumeMixer");
    executor.execute(this::resumeAudioMixer);
  }

  public void pauseMixerSsrc(int ssrc) {
    PSLog.s(LOG_TAG, "pauseMixerSsrc " + ssrc);
    executor.execute(() -> pauseAudioMixerSsrc(ssrc));
  }

  public void resumeMixerSsrc(int ssrc) {
    PSLog.s(LOG_TAG, "resumeMixerSsrc " + ssrc);
    executor.execute(() -> resumeAudioMixerSsrc(ssrc));
  }

  public void seekMixer(long ms) {
    PSLog.s(LOG_TAG, "seekMixer " + ms);
    executor.execute(() -> seekAudioMixer(ms));
  }

  public void stopMixer() {
    PSLog.s(LOG_TAG, "stopMixer");
    executor.execute(this::resetAudioMixerState);
  }

  public void onVideoCaptureStarted(
      int sinkId, EGLContext glContext, int glWidth, int glHeight) {
    PSLog.s(LOG_TAG, "onVideoCaptureStarted @" + sinkId + " " + glWidth + "x" + glHeight + " " + glContext);
    // The context is stored even when no ExternalVideoSink exists yet, so it remains in
    // session.glCaptureContexts under this id.
    executor.execute(() -> attachGlCapture(glContext, glWidth, glHeight, sinkId));
  }

  public void postIAEvent(
      Future<Integer> pslId, int type, String data, long timestamp) {
    executor.execute(() -> sendIaEvent(pslId, type, data, timestamp));
  }

  private void createAudioMixerSettings(boolean enableMusicSyncFix, List<MixerSource> sources) {
    // Replaces any previous settings object; a new mixer is built only when an engine exists.
    this.mixerSettings = new AudioMixerSettings(enableMusicSyncFix, sources);
    AudioEngine engine = this.session.audioEngine;
    if (engine != null) {
      doCreateAudioMixer(engine);
    }
  }

  void doCreateAudioMixer(AudioEngine engine) {
    // All three audio parameters must be positive; otherwise the mixer is not built and the values
    // are logged.
    int sampleRate = engine.getSampleRate();
    int channelNum = engine.getChannelCount();
    int processFrameSamples = engine.getProcessFrameSamples();
    if (sampleRate > 0 && channelNum > 0 && processFrameSamples > 0) {
      // A missing music file or malformed metronome data aborts the build and reports error -900
      // for ssrc 0.
      if (isInvalidMixerSetting(mixerSettings)) {
        onMixerMusicError(0, -900);
        return;
      }
      // The record source is added with the stored streaming and local mic volumes, 100 each by
      // default.
      mixerSettings.addRecSource(sampleRate, channelNum, micVolume, micVolumeAux);
      // The mixer sources are copied into a new list for the config.
      MixerConfig config =
          new MixerConfig(
              new ArrayList<>(mixerSettings.getMixerSources(false)),
              sampleRate,
              channelNum,
              processFrameSamples,
              mixerSettings.isEnableMusicSyncFix());
      // This object is the mixer's music callback, so mixer events arrive in onMixerMusicError and
      // onMixerMusicFinished.
      audioMixer = new AudioMixer(config, this);
      MixerSourceMetronome metronome = mixerSettings.getMetronome();
      if (metronome != null) {
        audioMixer.createMetronome(metronome);
      }
      MixerSource onlineMusic = mixerSettings.getOnlineMusic();
      if (onlineMusic != null) {
        PSLog.s(LOG_TAG, "doCreateAudioMixer create online music player");
        long nativeSource = audioMixer.getNativeSource(onlineMusic.getSsrc());
        int ssrc = onlineMusic.getSsrc();
        // Online music needs a native source from the mixer, which the player feeds through
        // setupMp3Mix; without one, only an error is logged and no player is made.
        if (nativeSource != 0) {
          onlineMusicPlayer = new PIMediaPlayer();
          onlineMusicPlayer.setOption(4, "start-on-prepared", 1L);
          onlineMusicPlayer.setOption(4, "audio-mode", 1L);
          onlineMusicPlayer.setupMp3Mix(nativeSource);
          try {
            onlineMusicPlayer.setDataSource(onlineMusic.getPath());
          } catch (IOException e) {
            PSLog.e(
                LOG_TAG,
                "doCreateAudioMixer error, create online music source fail: "
                    + ExceptionUtils.getStackTrace(e));
            // A bad data source reports -1001 for the online music ssrc and returns before
            // injectMixer, so the engine is not given this mixer.
            onMixerMusicError(onlineMusic.getSsrc(), -1001);
            return;
          }
          // The player callbacks post back to the executor, so duration and completion handling
          // run alongside the rest of the mixer work.
          onlineMusicPlayer.setOnPreparedListener(player -> onOnlineMusicPrepared(nativeSource, player));
          onlineMusicPlayer.setOnCompletionListener(player -> onOnlineMusicCompletion(ssrc, player));
          onlineMusicPlayer.prepareAsync();
        } else {
          PSLog.e(LOG_TAG, "doCreateAudioMixer create online music player error: no native source");
        }
      }
      // After injection, the stored per-ssrc extra-ts choices are replayed, because
      // setUseMusicProgressAsExtraTs may have run before the mixer existed.
      engine.injectMixer(audioMixer);
      for (int i = 0, size = musicSsrcEnabled.size(); i < size; i++) {
        engine.setUseMusicProgressAsExtraTs(
            musicSsrcEnabled.keyAt(i), musicSsrcEnabled.valueAt(i), mixerSettings.getMusicSsrc());
      }
      // If startMixer was already requested, the settings are applied now, so playback starts
      // without another call.
      if (mixerSettings.isStartRequested()) {
        audioMixer.applyMixerSettings(mixerSettings.getMixerSources());
      }
      return;
    }
    PSLog.e(
        LOG_TAG,
        "doCreateAudioMixer error, bad audio param: sampleRate " + sampleRate + ", channelNum "
            + channelNum + ", processFrameSamples " + processFrameSamples);
  }

  private void onOnlineMusicPrepared(long nativeSource, IMediaPlayer player) {
    executor.execute(() -> applyOnlineMusicDuration(player, nativeSource));
  }

  private void applyOnlineMusicDuration(IMediaPlayer player, long nativeSource) {
    // The duration is pushed only while a mixer exists; after stopMixer the value is dropped.
    if (audioMixer != null) {
      long duration = player.getDuration();
      PSLog.s(LOG_TAG, "MixerOnlineMusic duration " + duration);
      AudioMixer.nativeSetOnlineMusicSourceDuration(nativeSource, duration);
    }
  }

  private void onOnlineMusicCompletion(int ssrc, IMediaPlayer player) {
    executor.execute(() -> onOnlineMusicCompleted(ssrc));
  }

  private void onOnlineMusicCompleted(int ssrc) {
    PSLog.s(LOG_TAG, "MixerOnlineMusic completed");
    onMixerMusicFinished(ssrc);
  }

  private boolean isInvalidMixerSetting(AudioMixerSettings settings) {
    // Music sources must point to an existing file, and metronome sources are checked for nulls,
    // matching lengths and index ranges; other source types pass.
    for (MixerSource source : settings.getMixerSources()) {
      int type = source.getType();
      if (type == MixerSource.TYPE_MUSIC) {
        if (!new File(source.getPath()).exists()) {
          PSLog.e(LOG_TAG, "invalidMixerSetting, music file not exist: " + source.getPath());
          return true;
        }
      } else if (type == MixerSource.TYPE_METRONOME) {
        MixerSourceMetronome metronome = (MixerSourceMetronome) source;
        byte[] beats = metronome.getBeats();
        int[] elementSize = metronome.getElementSize();
        byte[][] elementRhythm = metronome.getElementRhythm();
        if (beats == null || elementSize == null || elementRhythm == null) {
          PSLog.e(LOG_TAG, "invalidMixerSetting, metronome setting has null");
          return true;
        }
        // elementSize and elementRhythm are parallel arrays with one entry per element.
        if (elementSize.length != elementRhythm.length) {
          PSLog.e(LOG_TAG, "invalidMixerSetting, metronome setting wrong length");
          return true;
        }
        // Each beat is an index into elementRhythm: with 3 rhythms, beat values 0 to 2 pass, while
        // 3 or a negative byte fails.
        for (int i = 0; i < beats.length; i++) {
          if (beats[i] < 0 || beats[i] >= elementRhythm.length) {
            PSLog.e(
                LOG_TAG, "invalidMixerSetting, metronome beats wrong value: " + Arrays.toString(beats));
            return true;
          }
        }
        // Each size must be non-negative and no larger than its rhythm; for example, size 4 with a
        // rhythm of length 3 fails.
        for (int i = 0; i < elementSize.length; i++) {
          if (elementRhythm[i] == null
              || elementSize[i] < 0
              || elementRhythm[i].length < elementSize[i]) {
            PSLog.e(LOG_TAG, "invalidMixerSetting, metronome rhythm or size wrong value");
            return true;
          }
        }
      }
    }
    return false;
  }

  private void attachGlCapture(EGLContext glContext, int glWidth, int glHeight, int sinkId) {
    GlCaptureContext captureContext = new GlCaptureContext(glContext, glWidth, glHeight);
    session.glCaptureContexts.put(sinkId, captureContext);
    MediaSource source = session.mediaSources.get(sinkId);
    if (source instanceof ExternalVideoSink) {
      ((ExternalVideoSink) source).setGlCaptureContext(captureContext);
    }
  }

  private static void sendIaEvent(Future pslId, int type, String data, long timestamp) {
    try {
      // Blocks on the add task; a null id or an exception is only logged.
      Integer id = (Integer) pslId.get();
      if (id != null) {
        PSJNILib.postIAEvent2(id, type, data, timestamp);
      } else {
        PSLog.e(LOG_TAG, "postIAEvent null pslId");
      }
    } catch (Exception e) {
      PSLog.e(LOG_TAG, "postIAEvent error: " + ExceptionUtils.getStackTrace(e));
    }
  }

  private void runScreenshotTask(ScreenshotTask task) {
    doScreenshot(task);
  }

  private void setMicVolumeInternal(int volume, int volumeLocal) {
    // The volumes are stored even when there is no mixer or engine, so a later doCreateAudioMixer
    // picks them up.
    this.micVolume = volume;
    this.micVolumeAux = volumeLocal;
    // The mixer settings change only once a mixer exists, and applyAudioMixerSettings pushes them
    // only after startMixer.
    if (audioMixer != null && mixerSettings != null) {
      mixerSettings.setMicVolume(volume, volumeLocal);
      applyAudioMixerSettings();
    }
    // apply to audio engine
    AudioEngine engine = this.session.audioEngine;
    if (engine != null) {
      // The engine receives the streaming and the local volume.
      engine.setMicVolume(volume, volumeLocal);
    }
  }

  private void setSessionRotation(int rotation) {
    this.session.toBackground(rotation);
  }

  private void onRotationApplied(int newOrientation) {
    // Equal rotations are ignored, so repeated display events do not reconfigure the sinks.
    if (displayRotation != newOrientation) {
      displayRotation = newOrientation;
      PreviewEncoder auxEncoder = session.previewEncoder;
      if (auxEncoder != null) {
        auxEncoder.setDisplayRotation(newOrientation);
      }
      // A video source that implements TargetDelayReceiver is told the new rotation directly.
      if (session.videoSource instanceof TargetDelayReceiver) {
        ((TargetDelayReceiver) session.videoSource).onDisplayRotationChanged(newOrientation);
      }
      // Every sink is reconfigured with its current width, height and fps plus true, so size and
      // frame rate stay the same across the rotation.
      if (session.mediaSinks.size() > 0) {
        for (int i = 0, size = session.mediaSinks.size(); i < size; i++) {
          MediaSink sink = session.mediaSinks.valueAt(i);
          session.reconfigureSink(
              sink.getPslId(),
              sink.getVideoFormat().getWidth(),
              sink.getVideoFormat().getHeight(),
              sink.getVideoFormat().getFps(),
              true);
        }
      }
    }
  }

  /**
   * status of a push.
   */
  public static class Status {
    /**
     * Snapshot built by getStatus(int): bit rates, delay and push status are per push, while frame
     * rate, expected bit rate and sent frames come from the process-wide statics.
     */
    public final int dataBr;
    public final int netBr;
    public final int delayMs;
    public final int pushStatus;
    public final int expectBr;
    public final int totalSendFrames;
    public final double plr;
    public final double measuredFrameRate;
    public final long totalSentBytes;
    public final int droppedFrames;

    public Status(
        int dataBr,
        int netBr,
        int delayMs,
        int pushStatus,
        double measuredFrameRate,
        int expectBr,
        int totalSendFrames,
        long totalSentBytes,
        double plr) {
      this.dataBr = dataBr;
      this.netBr = netBr;
      this.delayMs = delayMs;
      this.pushStatus = pushStatus;
      this.measuredFrameRate = measuredFrameRate;
      this.expectBr = expectBr;
      this.totalSendFrames = totalSendFrames;
      this.totalSentBytes = totalSentBytes;
      // Always 0, because no constructor argument feeds it.
      this.droppedFrames = 0;
      this.plr = plr;
    }
  }

  private Integer startRecordingTask(StreamRequest request) throws Exception {
    // Runs on the executor, and an exception from addSink completes the future exceptionally;
    // recordings use kind 1.
    return this.session.addSink(1, -1, request);
  }

  private Integer startStreamingTask(final StreamRequest request) throws Exception {
    return this.session.addSink(0, -1, request);
  }

  private void applyAudioMixerSettings() {
    // Settings reach the mixer only after startMixer has set isStartRequested; before that,
    // changes only accumulate in mixerSettings.
    if (audioMixer != null && mixerSettings != null && mixerSettings.isStartRequested()) {
      audioMixer.applyMixerSettings(mixerSettings.getMixerSources());
    }
  }

  private void applyCaptureParam(int capId, CaptureParam captureParam) {
    session.startCapture(capId, captureParam);
  }

  private void applyFeatureParam(String globalParams) {
    // TextUtils.equals treats two nulls as equal and otherwise compares content.
    if (TextUtils.equals(globalParams, featureParam)) {
      return;
    }
    featureParam = globalParams;
    // After the native core takes the new params, each sink is reset with its stream params; the
    // last sink gets 0 and the others 1, so three sinks get the flags 1, 1, 0.
    LibMediaCoreNative.FeatureParam(globalParams);
    int size = session.mediaSinks.size();
    for (int i = 0; i < size; i++) {
      MediaSink sink = session.mediaSinks.valueAt(i);
      session.streamingCore.reset(sink.getPslId(), sink.getStreamParams(), (i == size - 1) ? 0 : 1);
    }
  }

  private void applyNoRealCapErrThreshold(long thresholdMs) {
    // Only a screencast source takes this threshold; with none, the call does nothing.
    if (this.session.screencastSource != null) {
      this.session.screencastSource.setNoRealCapErrThreshold(thresholdMs);
    }
  }

  private void applyResetConfig(Future pslId, int capId, CaptureParam captureParam, StreamingParam sinkParam) {
    try {
      Integer id = (Integer) pslId.get();
      if (id != null) {
        // The final false is passed to session.resetConfig unchanged.
        session.resetConfig(id, capId, captureParam, sinkParam, false);
      }
    } catch (Exception e) {
      PSLog.e(LOG_TAG, "resetConfig error: " + ExceptionUtils.getStackTrace(e));
    }
  }

  private static void applyNsTestRule(final Future<Integer> pslId, String ruleJson) {
    try {
      Integer id = pslId.get();
      if (id != null) {
        PSLog.s(LOG_TAG, "nstestRule " + id + " " + ruleJson);
        PSJNILib.nstestRule(id, ruleJson);
      }
    } catch (Exception e) {
      PSLog.e(LOG_TAG, "nsTestRule error: " + ExceptionUtils.getStackTrace(e));
    }
  }

  private static void applyMasterSlave(Future<Integer> pslId, int masterSlave) {
    try {
      Integer id = pslId.get();
      if (id != null) {
        PSLog.s(LOG_TAG, "setMasterSlave " + id + " " + masterSlave);
        PSJNILib.setMasterSlave(id, masterSlave);
      }
    } catch (Exception e) {
      PSLog.e(LOG_TAG, "setMasterSlave error: " + ExceptionUtils.getStackTrace(e));
    }
  }

  private void applyTargetDelay(Future pslId, int delayMS) {
    try {
      Integer id = (Integer) pslId.get();
      if (id != null) {
        PSLog.s(LOG_TAG, "setTargetDelay " + delayMS + " @ " + id);
        this.session.streamingCore.resetTargetDelay(id, delayMS, 0);
      } else {
        PSLog.e(LOG_TAG, "setTargetDelay null pslId");
      }
    } catch (Exception e) {
      PSLog.e(LOG_TAG, "setTargetDelay error: " + ExceptionUtils.getStackTrace(e));
    }
  }

  private void applyUsEnablePush(Future pslId, int enable) {
    try {
      Integer id = (Integer) pslId.get();
      if (id != null) {
        // Logging is recomputed only after a non-null id; a null id or an exception leaves the
        // flag as it was.
        this.session.streamingCore.usEnablePush(id, enable, 0);
        keyFrameLogEnabled =
            enable == 0
                || enable == TARGET_DELAY_NONE
                || enable == TARGET_DELAY_LOW
                || enable == TARGET_DELAY_MID
                || enable == TARGET_DELAY_HIGH;
      }
    } catch (Exception e) {
      PSLog.e(LOG_TAG, "usEnablePush error: " + ExceptionUtils.getStackTrace(e));
    }
  }

  private void startLocalAudioCaptureInternal(CaptureParam captureParam) {
    // Refused while any sink exists, and that error is only logged.
    if (this.session.streamingCount() > 0) {
      PSLog.e(LOG_TAG, "startLocalAudioCapture error, already streaming");
      return;
    }
    this.session.localAudioCapturing = true;
    // localAudioCapturing is set first so that releaseLocalAudioCapture can undo it; video capture
    // is then disabled before audio capture starts with mode 1.
    this.session.setVideoCaptureEnabled(false);
    this.session.startAudioCapture(1, captureParam);
    PSLog.s(LOG_TAG, "startLocalAudioCapture success");
  }

  private void setAudioCaptureListener(TranscoderCallbacks.AudioCaptureCallback listener) {
    // Stored on the session as well as given to the current engine, if there is one.
    this.session.audioCaptureCallback = listener;
    AudioEngine engine = this.session.audioEngine;
    if (engine != null) {
      engine.setCaptureCallback(listener);
    }
  }

  private void applyAecToggle(boolean soft, boolean hard, int adaptiveMode) {
    PSLog.s(LOG_TAG, "toggleAec start");
    // Identical requests are skipped entirely, including the native call, whatever adaptiveMode
    // is.
    if (soft == this.aecSoftwareOn && hard == this.aecHardwareOn) {
      PSLog.s(LOG_TAG, "toggleAec for the same status, skip");
      return;
    }
    this.aecSoftwareOn = soft;
    this.aecHardwareOn = hard;
    // The native AEC toggle runs on every change, while the live capture and engine are updated
    // only while streaming() is true.
    LibAecNative.APMToggleAec(soft, hard, adaptiveMode);
    if (streaming()) {
      AudioCapture capture = this.session.audioCapture;
      if (capture != null) {
        capture.setHardwareAec(hard);
      }
      AudioEngine engine = this.session.audioEngine;
      if (engine != null) {
        engine.toggleAec(soft);
      }
    }
    PSLog.s(LOG_TAG, "toggleAec finish");
  }

  private void switchCameraInternal(
      final int targetCameraFace, final int forceVideoRotation, final int forceVideoFlip) {
    VideoSource currentDevice = this.session.videoSource;
    // Camera sources switch asynchronously: the forced rotation and flip are stored only when the
    // switch succeeds, then applied to the encoders in a new executor task. Errors are ignored and
    // leave the old values.
    if (currentDevice instanceof CameraVideoSource) {
      ((CameraVideoSource) currentDevice)
          .switchCamera(
              targetCameraFace,
              new CameraEvents.CameraSwitchListener() {
                @Override
                public void onCameraSwitchDone(boolean isFrontCamera) {
                  videoRotation = forceVideoRotation;
                  videoFlip = forceVideoFlip;
                  applyVideoRatioAsync(session.getCameraFace(), videoRotation, videoFlip);
                }

                @Override
                public void onCameraSwitchError(String err) {
                  // ignore this operation.
                }
              });
      // The preprocessor and the session are told about the switch right after it is requested,
      // not when it completes.
      FramePreprocessor preprocessor = session.preprocessor;
      if (preprocessor != null) {
        preprocessor.onCameraSwitched();
      }
      session.onVideoSourceSwitched(1);
      session.refreshVideo();
    } else if (currentDevice != null) {
      currentDevice.switchCamera(targetCameraFace);
    }
    // The background source is switched too and triggers its own session refresh.
    VideoSource backgroundCaptureDevice = session.backgroundVideoSource;
    if (backgroundCaptureDevice != null) {
      backgroundCaptureDevice.switchCamera(targetCameraFace);
      session.onVideoSourceSwitched(1);
      session.refreshVideo();
    }
  }

  private void stopAllAsync() {
    executor.execute(this.session::stopAll);
  }

  private void setAuxEncoderParam(int scaleType) {
    for (int i = 0, size = this.session.encoders.size(); i < size; i++) {
      MediaEncoder encoder = this.session.encoders.valueAt(i);
      // Only PreviewEncoders get the preview scale type, with 0 as the second argument.
      if (encoder instanceof PreviewEncoder) {
        ((PreviewEncoder) encoder).setScaleType(scaleType, 0);
      }
    }
  }

  private void setScreencastPause(boolean paused) {
    this.screencastPauseSet = true;
    this.screencastPaused = paused;
    for (int i = 0, size = this.session.encoders.size(); i < size; i++) {
      MediaEncoder encoder = this.session.encoders.valueAt(i);
      if (encoder instanceof VideoEncoder) {
        ((VideoEncoder) encoder).setFlipVertical(paused);
      }
    }
  }

  private void setSessionMuted(boolean videoResume) {
    this.session.toForeground(videoResume);
  }

  private void setSessionDelay(int timeoutMs) {
    // Stored as session.pushFailTimeoutMs.
    this.session.pushFailTimeoutMs = timeoutMs;
  }

  private void setFilterSourcesEnabled(boolean enable) {
    for (int i = 0, size = session.mediaSources.size(); i < size; i++) {
      MediaSource source = session.mediaSources.valueAt(i);
      if (source instanceof MuteableMediaSource) {
        ((MuteableMediaSource) source).setPauseUpdating(enable);
      }
    }
  }

  private void setSsrcMuted(int ssrc, boolean use) {
    if (mixerSettings == null) {
      return;
    }
    musicSsrcEnabled.put(ssrc, use);
    AudioEngine engine = this.session.audioEngine;
    if (engine != null) {
      engine.setUseMusicProgressAsExtraTs(ssrc, use, mixerSettings.getMusicSsrc());
    }
  }

  private void applyExtraTimestamp(int ssrc, long ts) {
    // A negative latency from DeviceUtil counts as 0.
    int outLat = DeviceUtil.getAudioLatency(null);
    outLat = outLat < 0 ? 0 : outLat;
    PSLog.s(LOG_TAG, "setExtraTsProvider " + ssrc + ": native " + ts + ", latency " + outLat);
    // Below API 18, the request is ignored after logging, since SparseLongArray is only available
    // from that level.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      if (extraTsMap == null) {
        extraTsMap = new SparseLongArray(2);
      }
      // A provider of 0 removes the ssrc from the map, but the 0 is still passed on to the engine.
      if (ts == 0) {
        extraTsMap.delete(ssrc);
      } else {
        extraTsMap.put(ssrc, ts);
      }
      AudioEngine engine = this.session.audioEngine;
      if (engine != null) {
        engine.setExtraTsProvider(ssrc, ts, outLat);
      }
    }
  }

  private void changeAudioTrackSource(
      Future<Integer> sinkId, int audioTrackId, int audioDataSource) {
    try {
      Integer id = sinkId.get();
      // Each failure step (a null id, an unknown sink, or no encoder with that track id) logs and
      // returns without changing anything.
      if (id == null) {
        PSLog.e(LOG_TAG, "changeSourceOfAudioTrack error: null pslId");
        return;
      }
      MediaSink sink = session.mediaSinks.get(id);
      if (sink == null) {
        PSLog.e(LOG_TAG, "changeSourceOfAudioTrack error: null sink");
        return;
      }
      AudioTrackEncoder trackEncoder = null;
      // Only encoders belonging to this sink are searched, and the first AudioTrackEncoder with a
      // matching track id wins.
      for (int encoderId : sink.getEncoderIds()) {
        MediaEncoder encoder = session.encoders.get(encoderId);
        if (encoder instanceof AudioTrackEncoder
            && ((AudioTrackEncoder) encoder).getAudioTrackId() == audioTrackId) {
          trackEncoder = (AudioTrackEncoder) encoder;
          break;
        }
      }
      if (trackEncoder == null) {
        PSLog.e(LOG_TAG, "changeSourceOfAudioTrack error: null encoder");
        return;
      }
      // With no engine, the encoder stays on its old data source; otherwise the encoder is
      // switched first and the engine is then told the old and new source for its stream.
      if (this.session.audioEngine == null) {
        return;
      }
      // change audio tracker
      int oldDataSource = trackEncoder.getDataSource();
      trackEncoder.setDataSource(audioDataSource);
      // reset source ts
      this.session.audioEngine.changeSourceOfEncoder(trackEncoder.getStreamId(), oldDataSource, audioDataSource);
    } catch (Exception e) {
      PSLog.e(LOG_TAG, "changeSourceOfAudioTrack error: " + ExceptionUtils.getStackTrace(e));
    }
  }

  private void resetAudioMixerState() {
    // musicSsrcEnabled is cleared, so a later doCreateAudioMixer does not replay old choices.
    musicSsrcEnabled.clear();
    if (extraTsMap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      extraTsMap.clear();
      extraTsMap = null;
    }
    AudioEngine engine = this.session.audioEngine;
    if (engine != null) {
      // The engine releases the mixer before the mixer is destroyed below.
      engine.injectMixer(null);
    }
    if (onlineMusicPlayer != null) {
      onlineMusicPlayer.stop();
      onlineMusicPlayer.release();
      onlineMusicPlayer = null;
    }
    // Mixer destruction and clearing of the settings happen under the session lock that the
    // getters hold; when no mixer exists, the settings are kept.
    synchronized (session) {
      if (audioMixer != null) {
        audioMixer.destroy();
        audioMixer = null;
        mixerSettings = null;
      }
    }
  }

  private void startAudioMixer() {
    if (audioMixer != null && mixerSettings != null) {
      // Marks the start request and applies it at once; when no mixer exists yet, nothing is
      // marked, so a mixer built later does not start on its own.
      mixerSettings.setStartRequested(true);
      applyAudioMixerSettings();
    }
  }

  private void pauseAudioMixer() {
    if (audioMixer != null && mixerSettings != null) {
      mixerSettings.pause();
      applyAudioMixerSettings();
    }
  }

  private void pauseAudioMixerSsrc(int ssrc) {
    if (audioMixer != null && mixerSettings != null) {
      mixerSettings.pauseSsrc(ssrc);
      applyAudioMixerSettings();
    }
  }

  private void resumeAudioMixer() {
    if (audioMixer != null && mixerSettings != null) {
      mixerSettings.resume();
      applyAudioMixerSettings();
    }
  }

  private void resumeAudioMixerSsrc(int ssrc) {
    if (audioMixer != null && mixerSettings != null) {
      mixerSettings.resumeSsrc(ssrc);
      applyAudioMixerSettings();
    }
  }

  private void seekAudioMixer(long ms) {
    // Seeks the music ssrc named by the current settings; only audioMixer is checked here.
    if (audioMixer != null) {
      audioMixer.seek(mixerSettings.getMusicSsrc(), ms);
    }
  }

  private void setMusicStreamingInternal(boolean toStreaming) {
    if (audioMixer != null && mixerSettings != null) {
      mixerSettings.setMusicStreaming(toStreaming);
      applyAudioMixerSettings();
    }
  }

  private void setMetronomeStreamingState(boolean toStreaming) {
    if (audioMixer != null && mixerSettings != null) {
      mixerSettings.setMetronomeStreaming(toStreaming);
      applyAudioMixerSettings();
    }
  }

  private void setMicEchoInternal(boolean show) {
    if (audioMixer != null && mixerSettings != null) {
      mixerSettings.setMicEcho(show);
      applyAudioMixerSettings();
    }
  }

  private void setMixerMetronomeVolumeInternal(int streaming, int local) {
    if (audioMixer != null && mixerSettings != null) {
      mixerSettings.setMetronomeVolume(streaming, local);
      applyAudioMixerSettings();
    }
  }

  private void setMusicVolumeInternal(int source, int possible0, int streaming, int local) {
    if (audioMixer != null && mixerSettings != null) {
      mixerSettings.setMusicVolume(source, possible0, streaming, local);
      applyAudioMixerSettings();
    }
  }

  /**
   * Synchronized with scheduleScreenshot and cancelScheduledScreenshot through this object's
   * monitor.
   */
  private synchronized void doScreenshot(ScreenshotTask task) {
    PSLog.s(LOG_TAG, "doScreenshot " + task.getId() + " " + task.getPath() + " " + PIiLiveBaseJNI.getPzvt());
    // A task no longer in the map was canceled or cleared by destroy, and it is skipped without
    // any callback.
    if (screenshotTasks.indexOfKey(task.getId()) < 0) {
      PSLog.s(LOG_TAG, "doScreenshot canceled " + task.getId());
      return;
    }
    FileOutputStream fos = null;
    try {
      // The frame comes from saveFrame, which reads the TextureView; with no frame, neither
      // onSuccess nor onFailure is called.
      Bitmap bitmap = saveFrame();
      if (bitmap == null) {
        PSLog.e(LOG_TAG, "doScreenshot bitmap is null");
        return;
      }
      fos = new FileOutputStream(task.getPath());
      // An IOException, such as one from opening an unwritable path, goes to onFailure.
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
      task.onSuccess();
    } catch (IOException e) {
      PSLog.e(LOG_TAG, "doScreenshot compress fail " + ExceptionUtils.getStackTrace(e));
      task.onFailure(e);
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException ignored) {
        }
      }
      // Removing the id in finally ends the task on every path, so a later cancel reports it as
      // missing.
      screenshotTasks.delete(task.getId());
    }
  }

  /**
   * scheduled to check all sinks.
   */
  void startStatusCheck() {
    PSLog.s(LOG_TAG, "startStatusCheck");
    // Repeat calls while a check is scheduled do nothing.
    if (this.statusCheckTask != null) {
      return;
    }
    // The first check runs after 1 s, then each next one 1 s after the previous check completes,
    // on the shared executor.
    this.statusCheckTask =
        executor.scheduleWithFixedDelay(this.session::checkStatus, 1, 1, TimeUnit.SECONDS);
  }

  void stopStatusCheck() {
    PSLog.s(LOG_TAG, "stopStatusCheck");
    if (this.statusCheckTask != null) {
      // cancel(false) lets a check that is already running finish, and clearing the field lets
      // startStatusCheck schedule again.
      this.statusCheckTask.cancel(false);
      this.statusCheckTask = null;
    }
  }

  void dispatchStatusChange(
      int pslId,
      int oldStatus,
      int newStatus,
      TranscoderCallbacks.StatusCallback statusCallback) {
    // An unchanged status returns before the delay check as well.
    if (newStatus == oldStatus) {
      return;
    }
    // Callbacks receive the new status. Leaving -1, 12, 31 or 32 always reports;
    // leaving 0 reports only for the listed new statuses, and any other transition is silent.
    switch (oldStatus) {
      case -1:
        statusCallback.onCaptureStatusChanged(pslId, newStatus);
        break;
      case 0:
        switch (newStatus) {
          case -1:
            statusCallback.onCaptureStatusChanged(pslId, newStatus);
            break;
          case 12:
            statusCallback.onNetworkStatusChanged(pslId, newStatus);
            break;
          case 31:
          case 32:
            statusCallback.onCaptureStatusChanged(pslId, newStatus);
            break;
        }
        break;
      case 12:
        statusCallback.onNetworkStatusChanged(pslId, newStatus);
        break;
      case 31:
      case 32:
        statusCallback.onCaptureStatusChanged(pslId, newStatus);
        break;
    }

    // Status changes go to the statusCallback argument, but the delay alarm goes to the
    // statusCallbacks registry. With a threshold of 1000 ms, readings of 1200 then 1300 fire
    // onDelayTooLarge once, on the first; a later 800 fires it again with 800.
    int delay = PSJNILib.getdelayms2(pslId);
    boolean currentState = delay >= largeDelayThresholdMs;
    boolean formerState = delayAlarmStates.get(pslId, false);
    // The stored state lives in the static map keyed by pslId, which registerInstance clears for
    // each new instance.
    delayAlarmStates.put(pslId, currentState);
    if (currentState != formerState) {
      statusCallbacks.onDelayTooLarge(pslId, delay);
    }
  }
}
