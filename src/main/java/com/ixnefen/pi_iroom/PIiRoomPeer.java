/*
 * Android side of a room peer. The constructors chain Android implementations into the shared peer
 * base: room-server client, preference storage, scheduler, logger, platform API and the
 * application context. configureInternal then validates the layout and builds the transcoder
 * configuration, the AndroidTranscoder, a MediaHelper and the optional helpers, and hands them all
 * to roomCore. Construction must come first, then configure, before any transcoder-backed call,
 * because transcoderHolder stays null until configure succeeds. When created on the UI thread, the
 * peer also acts as that thread's uncaught exception handler; release stops the foreground service
 * and restores the earlier handler. Static helpers cover permissions, headset detection, network
 * detection, NS tests and preloading a room before any peer exists.
 */
package com.ixnefen.pi_iroom;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ixnefen.pi_iroom.api.Logger;
import com.ixnefen.pi_iroom.api.PIiLiveBaseApi;
import com.ixnefen.pi_iroom.api.PlatformApi;
import com.ixnefen.pi_iroom.api.TranscoderApi;
import com.ixnefen.pi_iroom.core.PlayerWrapper;
import com.ixnefen.pi_iroom.data.ChangeRefreshRequestSpec;
import com.ixnefen.pi_iroom.data.ChangeRefreshResultSpec;
import com.ixnefen.pi_iroom.data.CmdSpec;
import com.ixnefen.pi_iroom.data.LegacyCmdSpec;
import com.ixnefen.pi_iroom.data.PIiRoomConfig;
import com.ixnefen.pi_iroom.impl.AndroidPIiLiveBase;
import com.ixnefen.pi_iroom.impl.AndroidPSLogger;
import com.ixnefen.pi_iroom.impl.AndroidPlatformApi;
import com.ixnefen.pi_iroom.impl.AndroidPlayer;
import com.ixnefen.pi_iroom.impl.AndroidScheduler;
import com.ixnefen.pi_iroom.impl.AndroidTranscoder;
import com.ixnefen.pi_iroom.impl.ContextProvider;
import com.ixnefen.pi_iroom.impl.DataChannelHelper;
import com.ixnefen.pi_iroom.impl.EnvironmentHelper;
import com.ixnefen.pi_iroom.impl.MediaHelper;
import com.ixnefen.pi_iroom.impl.PreferenceStorage;
import com.ixnefen.pi_iroom.impl.RoomServerClient;
import com.ixnefen.pi_iroom.impl.TranscoderConfig;
import com.ixnefen.pi_iroom.impl.TranscoderHelper;
import com.ixnefen.pi_iroom.utils.ExceptionUtils;
import com.ixnefen.pi_iroom.utils.JsonConverter;
import com.ixnefen.pi_iroom.utils.LogUtil;
import com.ixnefen.pi_iroom.utils.NetworkChangeCallback;
import com.ixnefen.pi_iroom.utils.NetworkDetector;
import com.ixnefen.pi_iroom.utils.PIForegroundService;
import com.ixnefen.pi_iroom.utils.PeerCallbackWrapper;
import com.ixnefen.pi_iroom.utils.RsCallback;
import com.ixnefen.pi_iroom.utils.RsHelper;
import com.ixnefen.pi_iroom.utils.TextUtils;
import com.ixnefen.pi_iroom.window.UserWindow;
import com.ixnefen.ps_native.NSTestResult;
import com.ixnefen.ps_native.PIiLiveBaseJNI;
import com.ixnefen.psloglib.PSLogManager;
import com.ixnefen.transcoder.CaptureParam;
import com.ixnefen.transcoder.PSJNILib;
import com.ixnefen.transcoder.PSLog;
import com.ixnefen.transcoder.StreamingParam;
import com.ixnefen.transcoder.Transcoder;
import com.ixnefen.transcoder.TranscoderCallbacks;
import com.ixnefen.transcoder.TranscoderConfigV2;
import com.ixnefen.transcoder.preprocessor.FramePreprocessor;
import com.ixnefen.transcoder.preprocessor.IdlePreprocessor;
import com.ixnefen.transcoder.source.ExternalVideoSource;
import com.ixnefen.transcoder.utils.PslId;
import com.ixnefen.uac.LibUAC;
import com.ixnefen.utils.DeviceUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import net.ixnefen.player.PIMediaPlayer;
import net.ixnefen.videoview.PIVideoView;

/**
 * Adds Android facilities to the shared peer logic. It also implements UncaughtExceptionHandler,
 * so a crash on the UI thread can force the room down before the previously installed handler
 * runs.
 */
public class PIiRoomPeer extends com.ixnefen.pi_iroom.PIiRoomPeerShared implements Thread.UncaughtExceptionHandler {

  /**
   * The same PlatformApi given to the PeerCallbackWrapper in the constructor chain;
   * configureInternal passes it on to EnvironmentHelper.
   */
  private final PlatformApi platform;
  /**
   * Holds the PeerCallbackWrapper built in the constructor chain, not the caller's raw callback,
   * so MediaHelper receives the wrapped callback too.
   */
  private PIiRoomShared.PeerCallback peerCallback;

  /**
   * Always the application context, because the chaining constructor calls getApplicationContext
   * before this is assigned. getAudioManager still treats null as "no audio".
   */
  private Context context;

  /**
   * Assigned by configureInternal only after the layout check passes. changeLayoutType reads its
   * root layout to validate layout type 1.
   */
  private PIiRoom.LayoutConfig layoutConfig;
  /**
   * Null until configureInternal runs. getTranscoder checks for null, but recordLocally,
   * startRecordPush, stopRecordPush2 and screenshot2 dereference it directly, so they need
   * configure to have been called first.
   */
  private AndroidTranscoder transcoderHolder;

  /**
   * Built in configureInternal and read by createTranscoderApi, so a transcoder created there uses
   * the most recent configuration.
   */
  private TranscoderConfig transcoderConfig;

  /**
   * Non-null exactly while this peer has started the foreground service. It also serves as the
   * "already running" flag, and stopForegroundService clears it.
   */
  private Intent foregroundIntent;
  /**
   * Set only when initUncaughtExceptionHandler ran on the main thread; a null value makes
   * restoreUncaughtExceptionHandler do nothing.
   */
  private Thread uiThread;
  /**
   * The handler that was installed before this peer; uncaughtException forwards to it and restore
   * puts it back.
   */
  private Thread.UncaughtExceptionHandler previousExceptionHandler;

  /**
   * @param context
   * @param uid        user id in an application.
   * @param asPublisher whether preview is started at start.
   * @param callback   receive PIiRoom's events.
   */
  public PIiRoomPeer(Context context, String uid, boolean asPublisher, PIiRoomShared.PeerCallback callback) {
    // Uses no display id and role 4. asPublisher alone decides whether preview starts at configure
    // time.
    this(AndroidPSLogger.getInstance(), new AndroidPlatformApi(), context, uid, null, 4, asPublisher, callback);
  }

  /**
   * @param context
   * @param uid        user id in an application.
   * @param role       peer role; role 2 starts preview at start.
   * @param callback   receive PIiRoom's events.
   */
  public PIiRoomPeer(Context context, String uid, int role, PIiRoomShared.PeerCallback callback) {
    // previewAtStart is derived from the role: role 2 gives true, every other role gives false.
    this(AndroidPSLogger.getInstance(), new AndroidPlatformApi(), context, uid, null, role, role == 2, callback);
  }

  public PIiRoomPeer(Context context, String uid, String displayId, boolean asPublisher, PIiRoomShared.PeerCallback callback) {
    // Same as the uid-only constructor, but keeps the given display id; the role is again 4.
    this(AndroidPSLogger.getInstance(), new AndroidPlatformApi(), context, uid, displayId, 4, asPublisher, callback);
  }

  /**
   * Asks about this process's own pid and uid, so the answer reflects what the app holds now. It
   * is true only for PERMISSION_GRANTED.
   */
  public static boolean checkCameraPermission(Context context) {
    return (context.checkPermission(Manifest.permission.CAMERA, android.os.Process.myPid(), Process.myUid())
      == PackageManager.PERMISSION_GRANTED);
  }

  /**
   * Same check as checkCameraPermission, applied to RECORD_AUDIO.
   */
  public static boolean checkMicPermission(Context context) {
    return (context.checkPermission(Manifest.permission.RECORD_AUDIO, android.os.Process.myPid(), Process.myUid())
      == PackageManager.PERMISSION_GRANTED);
  }

  /**
   * Installs this peer as the UI thread's crash handler, but only when called on the main thread.
   * Otherwise it logs an error and leaves uiThread null, so no handler is swapped and none is
   * restored later.
   */
  private void initUncaughtExceptionHandler() {
    // Comparing the main Looper with the current thread's Looper identifies the UI thread without
    // needing a Handler.
    if (Looper.getMainLooper() != Looper.myLooper()) {
      PSLog.e("PIiRoomPeer", "initUncaughtExceptionHandler called on non-ui thread");
      return;
    }
    uiThread = Thread.currentThread();
    // Saved before replacing it, so crashes can still reach the earlier handler and release can
    // reinstate it.
    previousExceptionHandler = uiThread.getUncaughtExceptionHandler();
    uiThread.setUncaughtExceptionHandler(this);
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    PSLog.e("PIiRoomPeer", "uncaughtException " + ExceptionUtils.getStackTrace(e));
    // Shuts the room down first, because the chained handler may end the process and there would
    // be no later chance to release native resources.
    forceShutdown();
    Thread.UncaughtExceptionHandler handler = previousExceptionHandler;
    // With no earlier handler, the exception stops here after shutdown instead of being forwarded.
    if (handler != null) {
      handler.uncaughtException(t, e);
    }
  }

  /**
   * Reinstates the saved handler only if this peer is still the installed one, so a handler set
   * later by other code is not overwritten.
   */
  private void restoreUncaughtExceptionHandler() {
    // the handler is only installed when the peer was created on the ui thread
    if (uiThread != null && uiThread.getUncaughtExceptionHandler() == this) {
      uiThread.setUncaughtExceptionHandler(previousExceptionHandler);
    }
  }

  /**
   * Preload room data before actual room is created.
   *
   * @param uid           user id
   * @param creatorUid    uid of the room creator
   * @param roomId        room id
   * @param playStreamMode play stream mode
   * @param url           stream url
   */
  public static void preload(String uid, String creatorUid,
                             String roomId, int playStreamMode, String url) {
    // Shortest overload: forcePreload is false and domainResolver is 0.
    preload(uid, creatorUid, roomId, playStreamMode, url, false, 0);
  }

  public static void preload(String uid, String creatorUid,
                             String roomId, int playStreamMode, String url,
                             boolean forcePreload) {
    preload(uid, creatorUid, roomId, playStreamMode, url, forcePreload, 0);
  }

  public static void preload(String uid, String creatorUid,
                             String roomId, int playStreamMode, String url,
                             boolean forcePreload, int domainResolver) {
    // When not given, enableCache is derived from the play stream mode by
    // LegacyCmdSpec.legacyEnableCache.
    preload(uid, creatorUid, roomId, playStreamMode, url, forcePreload, domainResolver, LegacyCmdSpec.legacyEnableCache(playStreamMode));
  }

  /**
   * Prepares a room ahead of joining. It encodes a join-as-viewer command, wraps it in a change
   * request for roomId, pairs it with a locally built result for the creator and URL, and passes
   * both to PIiRoom.preload with the global group and ND select.
   */
  public static void preload(String uid, String creatorUid,
                             String roomId, int playStreamMode,
                             String url,
                             boolean forcePreload, int domainResolver, boolean enableCache) {
    PSLog.s("PIiRoomPeer", "preload uid " + uid + ", creatorUid " + creatorUid
      + ", roomId " + roomId + ", playStreamMode " + playStreamMode
      + ", url " + url + ", domainResolver " + domainResolver + ", enableCache " + enableCache);

    // Only play stream mode 4 also warms up the media player with the stream URL; other modes rely
    // on the room preload alone.
    if (playStreamMode == 4) {
      PIMediaPlayer.psglobal_preload(url);
    }

    // This viewer command becomes the single CmdSpec of the request, converted to JSON for roomId.
    LegacyCmdSpec cmd = LegacyCmdSpec.createJoinAsViewerCmd(playStreamMode, enableCache);

    JsonConverter jsonConverter = JsonConverter.getInstance(AndroidPSLogger.getInstance());

    // The request carries the fixed SDK version string and the device id, like the peer's own
    // requests, so a preloaded room matches one created later. The trailing strings are empty.
    ChangeRefreshRequestSpec requestSpec = ChangeRefreshRequestSpec.change("1.9.2.0-20200924-1000R-130-fix", DeviceUtil.getDeviceId(),
      PIiRoomShared.getGroupId(), uid, false,
      Collections.singletonList(CmdSpec.create(roomId, jsonConverter.legacyCmdToJson(cmd))), "", "");
    // The result is built locally from the known creator, room, mode and URL instead of coming
    // back from the room server.
    ChangeRefreshResultSpec resultSpec = ChangeRefreshResultSpec.createPreloadResult(creatorUid, roomId, playStreamMode, url);
    PIiRoom.preload(PIiRoomShared.getNdSelect(), PIiRoomShared.getGroupId(), requestSpec, resultSpec, forcePreload, domainResolver);
  }

  private AudioManager getAudioManager() {
    // Returns null before a context exists; the volume methods turn that into -1 or false.
    if (context == null) return null;
    return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
  }

  /**
   * True only if a default adapter exists, it is enabled, and at least one of the A2DP, HEADSET or
   * HEALTH profiles reports STATE_CONNECTED.
   */
  public static boolean isBluetoothHeadsetOn(Context context) {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    return adapter != null
      && adapter.isEnabled()
      && (adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED
      || adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
      || adapter.getProfileConnectionState(BluetoothProfile.HEALTH) == BluetoothProfile.STATE_CONNECTED);
  }

  /**
   * A missing AudioManager service counts as "no wired headset".
   */
  public static boolean isWiredHeadsetOn(Context context) {
    AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    return manager != null && manager.isWiredHeadsetOn();
  }

  /**
   * A null context or null callback is logged as severe and ignored; otherwise the callback is
   * added to the process-wide NetworkDetector.
   */
  public static void registerNetworkDetector(Context context, NetworkChangeCallback callback) {
    if (context == null) {
      AndroidPSLogger.logSevere("PIiRoomPeer", "registerNetworkDetector but context is null");
      return;
    }
    if (callback == null) {
      AndroidPSLogger.logSevere("PIiRoomPeer", "registerNetworkDetector but callback is null");
      return;
    }
    NetworkDetector.getInstance(context).register(callback);
  }

  /**
   * Thin JNI passthroughs for the NS test: start it, stop it, and read its result.
   */
  public static NSTestResult getNSTestResult() {
    return PIiLiveBaseJNI.PI_GetNSTestResult();
  }

  public static void startNSTest() {
    PIiLiveBaseJNI.PI_StartNSTest();
  }

  public static void stopNSTest() {
    PIiLiveBaseJNI.PI_StopNSTest();
  }

  @Override
  protected String getVersionInfo() {
    // Appended to the shared version info: a constant aec version, then the UAC and log library
    // versions read at call time.
    return "\naecVersion: 1.0"
      + "\nuacVersion: " + LibUAC.UACGetVersionName()
      + "\nlogLibVersion: " + PSLogManager.getVersion();
  }

  @Override
  protected void showToast(String msg) {
    // Uses the stored application context; Toast.makeText needs a thread with a Looper, such as
    // the UI thread.
    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
  }

  // stream whose volume is read and set, chosen by the current audio mode
  private int getStreamType(AudioManager manager) {
    // MODE_NORMAL maps to STREAM_MUSIC and MODE_IN_COMMUNICATION to STREAM_VOICE_CALL. Every other
    // mode, such as MODE_RINGTONE or MODE_IN_CALL, falls back to STREAM_SYSTEM. During a VoIP
    // session, for example, setVolume changes the voice-call stream.
    switch (manager.getMode()) {
      case AudioManager.MODE_NORMAL:
        return AudioManager.STREAM_MUSIC;
      case AudioManager.MODE_IN_COMMUNICATION:
        return AudioManager.STREAM_VOICE_CALL;
    }
    return AudioManager.STREAM_SYSTEM;
  }

  @Override
  protected void preloadInternal(String uid, String creatorUid,
                                 String roomId, int playStreamMode, String url, int domainResolver, boolean enableCache) {
    // Called by the shared base; always preloads without forcing.
    preload(uid, creatorUid, roomId, playStreamMode, url, false, domainResolver, enableCache);
  }

  @Override
  public boolean hasMicPermission() {
    // Delegates to the static check using the peer's application context.
    return checkMicPermission(context);
  }

  @Override
  public boolean hasCameraPermission() {
    return checkCameraPermission(context);
  }

  @Override
  protected void release() {
    // Stops the foreground service first, then hands the UI thread's crash handling back to
    // whatever was installed before this peer.
    stopForegroundService();
    restoreUncaughtExceptionHandler();
  }

  @Override
  protected TranscoderApi createTranscoderApi() {
    // Builds from the current transcoderConfig field, so the result reflects the most recent
    // configureInternal call.
    return new AndroidTranscoder(logger, transcoderConfig, context);
  }

  private PIiRoomPeer(Logger logger, PlatformApi platform, Context context,
                      String uid, String displayId, int role, boolean asPublisher, PIiRoomShared.PeerCallback callback) {
    // Wraps the caller's callback once; the same wrapper becomes the base's peer helper and,
    // later, peerCallback.
    this(AndroidPIiLiveBase.getInstance(), JsonConverter.getInstance(logger), platform,
      logger, context, uid, displayId, role, asPublisher, new PeerCallbackWrapper(platform, callback, logger));
  }

  private PIiRoomPeer(PIiLiveBaseApi api,
                      JsonConverter jsonConverter, PlatformApi platform, Logger logger,
                      Context context, String uid, String displayId, int role, boolean asPublisher,
                      PeerCallbackWrapper peerHelper) {
    // Switches to the application context here, so every component created below receives it
    // rather than the caller's context.
    this(api, jsonConverter, platform, logger, context.getApplicationContext(),
      uid, displayId, role, asPublisher, peerHelper, new RsHelper(logger, peerHelper));
  }

  private PIiRoomPeer(PIiLiveBaseApi api,
                      JsonConverter jsonConverter, PlatformApi platform, Logger logger,
                      Context context, String uid, String displayId, int role, boolean asPublisher,
                      PeerCallbackWrapper peerHelper, RsHelper rsHelper) {
    // RoomServerClient and the base share the same RsHelper, which reports through the same
    // PeerCallbackWrapper. The fixed version string and device id identify the client to the room
    // server.
    super(new RoomServerClient(context, logger, rsHelper), new PreferenceStorage(context, logger),
      api, AndroidScheduler.getInstance(), jsonConverter, platform, logger, PIiRoom.RS_CACHE_MANAGER,
      "1.9.2.0-20200924-1000R-130-fix", DeviceUtil.getDeviceId(), uid, displayId, role, asPublisher, peerHelper, rsHelper
      , new ContextProvider(context));
    peerCallback = peerHelper;
    this.platform = platform;
    this.context = context;
    // Applies the global ND select to the device utilities before initialize, which may depend on
    // it.
    DeviceUtil.setNdSelect(this.context, PIiRoomShared.ndSelect);
    // initialize runs before the crash handler is installed. A failure here therefore propagates
    // to the caller, and no handler is installed.
    initialize();
    // Only takes effect when the peer is constructed on the UI thread.
    initUncaughtExceptionHandler();
    AndroidPSLogger.logSevere("PIiRoomPeer", "new PIiRoomPeer " + uid + " " + LogUtil.role(role) + " " +
      (asPublisher ? "previewAtStart " : "not previewAtStart ") + hashCode());
  }

  /**
   * Adds a type-1 streaming output with id 1 to the live transcoder; without a transcoder it only
   * logs an error.
   */
  @Deprecated
  public void recordLocally() {
    if (isReleased("recordLocally")) return;
    logger.s("PIiRoomPeer", "recordLocally");
    Transcoder transcoder = transcoderHolder.getTranscoder();
    if (transcoder != null) {
      transcoder.addStreaming(1, StreamingParam.builder().type(1).build());
    } else {
      logger.e("PIiRoomPeer", "recordLocally transcoder null");
    }
  }

  @Deprecated
  public void updateDefaultSinkFormat(TranscoderConfigV2.SinkFormat sinkFormat) {
    if (isReleased("updateDefaultSinkFormat")) return;
    logger.s("PIiRoomPeer", "updateDefaultSinkFormat " + sinkFormat);
    // Forwards the new sink format to the transcoder holder, which must exist, so configure must
    // have run.
    transcoderHolder.updateDefaultSinkFormat(sinkFormat);
  }

  /**
   * Reads the field once into a local, so the null check and the call see the same holder.
   */
  public Transcoder getTranscoder() {
    AndroidTranscoder holder = transcoderHolder;
    return holder == null ? null : holder.getTranscoder();
  }

  /**
   * Shared body of every configure overload. It validates the layout, builds the transcoder config
   * and holder, creates the media, transcoder and optional data-channel helpers, configures
   * roomCore, and starts preview when requested.
   */
  private void configureInternal(PIiRoomConfig roomConfig, PIiRoom.LayoutConfig layoutConfig, int tcsMode,
                                 CaptureParam captureParam, StreamingParam streamingParam,
                                 TranscoderCallbacks.PreviewCallback callback, ExternalVideoSource source, FramePreprocessor framePreprocessor) {
    // A released peer ignores configure, and configured stays unchanged.
    if (isReleased("configure")) return;
    // Camera direction defaults to 1 when no capture params are given. The caller's params are
    // then merged with the global capture param using that direction.
    int cameraDirection = captureParam == null ? 1 : captureParam.cameraDirection();

    CaptureParam finalCaptureParam = AndroidTranscoder.mergeCaptureParam(captureParam, PIiRoomShared.getCaptureParam(), cameraDirection);

    logger.s("PIiRoomPeer", "configure:\n" +
      roomConfig
      + "\n" + com.ixnefen.transcoder.utils.LogUtil.tcsMode(tcsMode) + " " + finalCaptureParam
      + "\n " + streamingParam + "\n" + layoutConfig);

    // Rule: a layout type is required, and type 1 also needs a root layout. For example, type 1
    // with a null rootLayout reports error 2029 through roomCallback and returns before any
    // transcoder or helper is built, leaving the previous state in place. A null type fails the
    // same way.
    Integer layoutType = layoutConfig.layoutType();
    if (layoutType == null || layoutType == 1 && layoutConfig.rootLayout() == null) {
      AndroidPSLogger.logError("PIiRoomPeer", "configure error, invalid layout config");
      roomCallback.onError(2029, "");
      return;
    }
    this.layoutConfig = layoutConfig;
    // Tells the native layer the current network type before the transcoder is created.
    PIiLiveBaseJNI.setNetworkIpvx(DeviceUtil.getNetworkType());

    transcoderConfig = TranscoderConfig.builder()
      .previewCallback(callback)
      .tcsMode(tcsMode)
      .captureParam(finalCaptureParam)
      .streamingParam(streamingParam)
      .externalVideoSource(source)
      .framePreprocessor(framePreprocessor == null ? new IdlePreprocessor() : framePreprocessor)
    .build();
    // The holder is bound to this room config and roomCore. Every transcoder-backed method of this
    // class works through it.
    transcoderHolder = new AndroidTranscoder(logger, roomConfig, transcoderConfig, roomCore, context);
    MediaHelper mediaHelper = new MediaHelper(logger, layoutConfig, transcoderHolder, roomCallback, peerCallback,
      source, context);
    // The window manager comes from the new MediaHelper, so layout changes use the windows built
    // for this layoutConfig.
    setWindowManager(mediaHelper.getWindowManager());
    // Marked configured only after validation and the transcoder and window setup have succeeded.
    configured = true;
    transcoderHelper = new TranscoderHelper(logger, transcoderHolder);
    DataChannelHelper dataChannelHelper = null;
    // A DataChannelHelper is created only for signalling modes 1 and 2; any other mode passes null
    // to roomCore.
    if (roomConfig.sigMode() == 1 || roomConfig.sigMode() == 2) {
      dataChannelHelper = new DataChannelHelper(logger, roomCallback);
    }
    // Hands every helper to roomCore in one call. This must happen before startPreview, which
    // relies on that configuration.
    roomCore.configure(roomConfig, transcoderHolder, mediaHelper, transcoderHelper, dataChannelHelper
      , new EnvironmentHelper(context, platform, roomConfig));
    // previewAtStart comes from asPublisher, or from role 2 in the role-based constructor.
    if (previewAtStart) roomCore.startPreview();
  }

  @Deprecated
  private void configureInternal(PIiRoomConfig roomConfig, PIiRoom.LayoutConfig layoutConfig, int tcsMode,
                                 TranscoderConfigV2.SourceFormat sourceFormat, TranscoderConfigV2.SinkFormat sinkFormat,
                                 TranscoderCallbacks.PreviewCallback callback, ExternalVideoSource source, FramePreprocessor framePreprocessor) {
    // Converts the legacy source and sink formats into CaptureParam and StreamingParam, then
    // follows the same path as the current overloads.
    configureInternal(roomConfig, layoutConfig, tcsMode, sourceFormat.toCaptureParam(), sinkFormat.toStreamingParam(),
      callback, source, framePreprocessor);
  }

  public void configure(PIiRoomConfig roomConfig, PIiRoom.LayoutConfig layoutConfig, int tcsMode,
                        CaptureParam captureParam,
                        StreamingParam streamingParam) {
    // No preview callback and no external source; an idle preprocessor is used.
    configureInternal(roomConfig, layoutConfig, tcsMode, captureParam, streamingParam,
      null, null, new IdlePreprocessor());
  }

  public void configure(PIiRoomConfig roomConfig, PIiRoom.LayoutConfig layoutConfig, int tcsMode,
                        CaptureParam captureParam,
                        StreamingParam streamingParam,
                        FramePreprocessor frameListener) {
    configureInternal(roomConfig, layoutConfig, tcsMode, captureParam, streamingParam,
      null, null, frameListener);
  }

  public void configure(PIiRoomConfig roomConfig, PIiRoom.LayoutConfig layoutConfig, int tcsMode, CaptureParam captureParam,
                        StreamingParam streamingParam,
                        ExternalVideoSource source) {
    configureInternal(roomConfig, layoutConfig, tcsMode, captureParam, streamingParam,
      null, source, new IdlePreprocessor());
  }

  /**
   * @param layoutType layout type of the room
   */
  public void configure(PIiRoomConfig roomConfig, int layoutType, int tcsMode) {
    // Convenience defaults: camera direction 1, capture type 1 at 640x480, and exactly one default
    // video encoding and one default audio encoding.
    configure(roomConfig, PIiRoom.LayoutConfig.builder().layoutType(layoutType).build(), tcsMode,
      CaptureParam.builder()
      .cameraDirection(1)
      .videoCaptureType(1)
      .videoCaptureWidth(640)
      .videoCaptureHeight(480)
      .build(),
      StreamingParam.builder()
        .videoEncParams(Collections.singletonList(StreamingParam.VideoEncParam.builder().build()))
        .audioEncParams(Collections.singletonList(StreamingParam.AudioEncParam.builder().build()))
      .build());
  }

  @Deprecated
  public void configure(PIiRoomShared.Config config, PIiRoom.LayoutConfig layoutConfig, TranscoderConfigV2 transcoderConfigV2,
                        TranscoderCallbacks.PreviewCallback callback) {
    // Translates the legacy config and uses only the first sink format; an empty sink list throws
    // IndexOutOfBoundsException from get(0).
    configureInternal(PIiRoomConfig.translateRoomConfig(config), layoutConfig, transcoderConfigV2.mode(),
      transcoderConfigV2.sourceFormat(), transcoderConfigV2.sinkFormats().get(0),
      callback, null, new IdlePreprocessor());
  }

  @Deprecated
  public void configure(PIiRoomShared.Config config, PIiRoom.LayoutConfig layoutConfig, int tcsMode,
                        TranscoderConfigV2.SourceFormat sourceFormat, TranscoderConfigV2.SinkFormat sinkFormat,
                        TranscoderCallbacks.PreviewCallback callback, FramePreprocessor framePreprocessor) {
    configureInternal(PIiRoomConfig.translateRoomConfig(config), layoutConfig, tcsMode, sourceFormat, sinkFormat,
      callback, null, framePreprocessor);
  }

  @Deprecated
  public void configure(PIiRoomShared.Config config, PIiRoom.LayoutConfig layoutConfig, int tcsMode,
                        TranscoderConfigV2.SourceFormat sourceFormat, TranscoderConfigV2.SinkFormat sinkFormat,
                        TranscoderCallbacks.PreviewCallback callback) {
    configureInternal(PIiRoomConfig.translateRoomConfig(config), layoutConfig, tcsMode, sourceFormat, sinkFormat,
      callback, null, new IdlePreprocessor());
  }

  @Deprecated
  public void configure(PIiRoomShared.Config config, PIiRoom.LayoutConfig layoutConfig, int tcsMode,
                        TranscoderConfigV2.SourceFormat sourceFormat, TranscoderConfigV2.SinkFormat sinkFormat,
                        TranscoderCallbacks.PreviewCallback callback, ExternalVideoSource source) {
    configureInternal(PIiRoomConfig.translateRoomConfig(config), layoutConfig, tcsMode, sourceFormat, sinkFormat,
      callback, source, new IdlePreprocessor());
  }

  @Deprecated
  public void configure(PIiRoomConfig roomConfig, PIiRoom.LayoutConfig layoutConfig, int tcsMode,
                        TranscoderConfigV2.SourceFormat sourceFormat, TranscoderConfigV2.SinkFormat sinkFormat,
                        TranscoderCallbacks.PreviewCallback callback, FramePreprocessor framePreprocessor) {
    configureInternal(roomConfig, layoutConfig, tcsMode, sourceFormat, sinkFormat, callback, null, framePreprocessor);
  }

  @Deprecated
  public void configure(PIiRoomConfig roomConfig, PIiRoom.LayoutConfig layoutConfig, int tcsMode,
                        TranscoderConfigV2.SourceFormat sourceFormat, TranscoderConfigV2.SinkFormat sinkFormat,
                        TranscoderCallbacks.PreviewCallback callback) {
    configureInternal(roomConfig, layoutConfig, tcsMode, sourceFormat, sinkFormat, callback, null,
      new IdlePreprocessor());
  }

  @Deprecated
  public void configure(PIiRoomConfig roomConfig, PIiRoom.LayoutConfig layoutConfig, int tcsMode,
                        TranscoderConfigV2.SourceFormat sourceFormat, TranscoderConfigV2.SinkFormat sinkFormat,
                        TranscoderCallbacks.PreviewCallback callback, ExternalVideoSource source) {
    configureInternal(roomConfig, layoutConfig, tcsMode, sourceFormat, sinkFormat, callback, source,
      new IdlePreprocessor());
  }

  @Deprecated
  public void configure(PIiRoomConfig roomConfig, PIiRoom.LayoutConfig layoutConfig, int tcsMode,
                        CaptureParam captureParam, StreamingParam streamingParam,
                        TranscoderCallbacks.PreviewCallback callback, FramePreprocessor framePreprocessor) {
    configureInternal(roomConfig, layoutConfig, tcsMode, captureParam, streamingParam, callback, null,
      framePreprocessor);
  }

  @Deprecated
  public void configure(PIiRoomConfig roomConfig, PIiRoom.LayoutConfig layoutConfig, int tcsMode,
                        CaptureParam captureParam, StreamingParam streamingParam,
                        TranscoderCallbacks.PreviewCallback callback) {
    configureInternal(roomConfig, layoutConfig, tcsMode, captureParam, streamingParam, callback, null,
      new IdlePreprocessor());
  }

  @Deprecated
  public void configure(PIiRoomConfig roomConfig, PIiRoom.LayoutConfig layoutConfig, int tcsMode,
                        CaptureParam captureParam, StreamingParam streamingParam,
                        TranscoderCallbacks.PreviewCallback callback, ExternalVideoSource source) {
    configureInternal(roomConfig, layoutConfig, tcsMode, captureParam, streamingParam, callback, source,
      new IdlePreprocessor());
  }

  /**
   * Changes the codec mode if the device supports it.
   */
  @Override
  public void changeAxMode(int axMode, int axParam, String msg) {
    // An unsupported Ax mode is only logged; the base is never called and no callback fires.
    if (DeviceUtil.supportAxMode(axMode)) {
      super.changeAxMode(axMode, axParam, msg);
    } else {
      AndroidPSLogger.logError("PIiRoomPeer", "changeAxMode fail: device not support " + LogUtil.axMode(axMode));
    }
  }

  /**
   * Applies the same type-1 root-layout rule as configure and reports error 2029 on failure. It
   * reads layoutConfig, so configure must have succeeded earlier.
   */
  public void changeLayoutType(final int layoutType, final List<UserWindow> userWindows, Runnable callback) {
    if (isReleased("changeLayoutType")) return;

    if (layoutType == 1 && layoutConfig.rootLayout() == null) {
      AndroidPSLogger.logError("PIiRoomPeer", "changeLayoutType error, invalid layout config");
      roomCallback.onError(2029, "");
      return;
    }
    changeLayoutTypeInternal(layoutType, userWindows, callback);
  }

  public void setMcProfile(final String mcProfile) {
    // Moves the work to the worker thread, so the field write and the request happen off the
    // caller's thread.
    runOnWorkerThread(() -> postMcProfile(mcProfile));
  }

  /**
   * Always stores the profile, but sends it to the room server only when roomCore is already
   * joined.
   */
  private void postMcProfile(final String mcProfile) {
    this.mcProfile = mcProfile;
    if (roomCore.isJoined()) {
      JsonConverter jsonConverter = JsonConverter.getInstance(logger);
      postRoomServer("/rooms/memberships/mc_global_params/",
        jsonConverter.changeRefreshRequestToJson(ChangeRefreshRequestSpec.change("1.9.2.0-20200924-1000R-130-fix", DeviceUtil.getDeviceId(),
          PIiRoomShared.getGroupId(), "", "", false, null,
          null, null, mcProfile)),
        new RsCallback() {
          // Applies MC global params only when the response parses and contains a non-empty value;
          // otherwise nothing changes.
          public void handleResponse(String response) {
            ChangeRefreshResultSpec changeRefreshResultSpec = jsonConverter.parseChangeRefreshResult(response);
            if (changeRefreshResultSpec != null && !TextUtils.isEmpty(changeRefreshResultSpec.mc_global_params())) {
              PIiRoomPeer.this.roomCore.updateMcGlobalParams(changeRefreshResultSpec.mc_global_params());
            }
          }

          @Override
          public void onFailure(int errorCode) {
            // Failures are only logged, and the stored mcProfile keeps the new value.
            PIiRoomPeer.this.logger.e("PIiRoomPeer", "setMcProfile postRoomServer fail: " + errorCode);
          }

          @Override
          public void onResponse(Object response) {
            // Room-server responses arrive as Object and are treated as the JSON string for
            // parsing.
            handleResponse((String) response);
          }
        });
    }
  }

  /**
   * Returns the video view of the player for this room, uid and display id. It returns null when
   * no wrapper or no player exists, and it casts the player to AndroidPlayer.
   */
  public PIVideoView getPlayer2(String roomId, String uid, String displayId) {
    PlayerWrapper pWrapper = getPlayerInternal(roomId, uid, displayId);
    if (pWrapper == null) return null;
    if (pWrapper.getPlayer() != null) {
      return ((AndroidPlayer) pWrapper.getPlayer()).getVideoView();
    }
    return null;
  }

  /**
   * Get player's view to customize rendering
   *
   * @deprecated use {@link #getPlayer2}
   */
  @Deprecated
  public PIVideoView getPlayer(long roomId, String uid, String displayId) {
    // Converts the numeric room id to its decimal string, so 42 becomes "42".
    return getPlayer2(String.valueOf(roomId), uid, displayId);
  }

  /**
   * Get player's view to customize rendering
   */
  public PIVideoView getPlayer2(String roomId, String uid) {
    return getPlayer2(roomId, uid, null);
  }

  /**
   * Get player's view to customize rendering
   *
   * @deprecated use {@link #getPlayer2}
   */
  @Deprecated
  public PIVideoView getPlayer(long roomId, String uid) {
    return getPlayer2(String.valueOf(roomId), uid, null);
  }

  /**
   * Returns status info for status types 1 and 2, otherwise null.
   */
  public Object getStatusInfo(int statusType, Map infoMap) {
    // Only status types 1 and 2 are delegated; any other type returns null.
    if (statusType == 1 || statusType == 2) {
      return getStatusInfoInternal(statusType);
    }
    return null;
  }

  /**
   * Set player's rendering view.
   *
   * @param roomId    room id
   * @param uid       user id
   * @param displayId room display id
   * @param renderer  renderer to render user's video
   */
  public void setPlayerRenderer(String roomId, String uid, String displayId, FrameLayout renderer) {
    // Moves the player's view into renderer. The view is detached from its current parent first,
    // because Android allows a view only one parent and addView would throw otherwise. Nothing
    // happens when no player view exists.
    FrameLayout playerSurface = getPlayer2(roomId, uid, displayId);
    if (playerSurface != null) {
      ViewGroup parent = (ViewGroup) playerSurface.getParent();
      if (parent != null) {
        parent.removeView(playerSurface);
      }
      // The layout params are set on renderer itself, so it fills its own parent, while the player
      // view keeps its defaults inside it.
      renderer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      renderer.addView(playerSurface);
    }
  }

  /**
   * Set player's rendering view.
   *
   * @param roomId         room id
   * @param uid            user id
   * @param renderer       renderer to render user's video
   */
  public void setPlayerRenderer(String roomId, String uid, FrameLayout renderer) {
    setPlayerRenderer(roomId, uid, null, renderer);
  }

  /**
   * Set preview's rendering view.
   */
  public void setPreviewRenderer(FrameLayout renderer) {
    // Only the Android transcoder supports preview renderers; any other TranscoderApi leaves the
    // call without effect.
    TranscoderApi transcoderApi = getTranscoderApi();
    if (transcoderApi instanceof AndroidTranscoder) {
      ((AndroidTranscoder) transcoderApi).setPreviewRenderer(renderer);
    }
  }

  @Deprecated
  public int startRecordPush(TranscoderConfigV2.SinkFormat sinkFormat) {
    if (isReleased("startRecordPush")) return -1;
    logger.s("PIiRoomPeer", "startRecordPush " + sinkFormat);
    // Only sink type 1 starts anything, as a streaming output with id 1; other types and a missing
    // transcoder add nothing.
    Transcoder transcoder = transcoderHolder.getTranscoder();
    if (transcoder != null) {
      int type = sinkFormat.type();
      if (type == 1) {
        transcoder.addStreaming(1, sinkFormat.toStreamingParam());
      }
    }
    return -1;
  }

  public Future<Integer> startRecordPush2(TranscoderConfigV2.SinkFormat sinkFormat) {
    // Returns PslId.INVALID when released, when no transcoder exists, or when the sink type is not
    // 1.
    if (isReleased("startRecordPush2")) return PslId.INVALID;
    logger.s("PIiRoomPeer", "startRecordPush2 " + sinkFormat);
    Transcoder transcoder = transcoderHolder.getTranscoder();
    if (transcoder != null) {
      int type = sinkFormat.type();
      if (type == 1) {
        // Reads the holder's stored config rather than the field, so the recording uses the params
        // the transcoder was actually built with.
        TranscoderConfig transcoderConfig = transcoderHolder.getConfig();
        // Recording uses the stored streaming params; sinkFormat only picks the type.
        return transcoder.addRecording(type, transcoderConfig.streamingParam());
      }
    }
    return PslId.INVALID;
  }

  public boolean stopRecordPush2(Future<Integer> pslId) {
    if (isReleased("stopRecordPush2")) return false;
    logger.s("PIiRoomPeer", "stopRecordPush2");
    // True means a transcoder existed to receive removeRecording, whatever the state of that id.
    Transcoder transcoder = transcoderHolder.getTranscoder();
    if (transcoder != null) {
      transcoder.removeRecording(pslId);
      return true;
    }
    return false;
  }

  /**
   * Start recording for a specific user
   *
   * @param roomId            room id
   * @param uid               user id
   * @param displayId         room display id
   * @return true if the player was found and recording started
   * @deprecated use {@link #startRecordPlay2(String, String, String)}
   */
  @Deprecated
  public boolean startRecordPlay(long roomId, String uid, String displayId) {
    return startRecordPlay2(String.valueOf(roomId), uid, displayId);
  }

  /**
   * Start recording for a specific user
   *
   * @param roomId            room id
   * @param uid               user id
   * @param displayId         room display id
   * @return true if the player was found and recording started
   */
  public boolean startRecordPlay2(String roomId, String uid, String displayId) {
    logger.s("PIiRoomPeer", "startRecordPlay " + roomId + " " + uid + " " + displayId);
    // Finds the player by room and uid alone; displayId is passed to startRecord instead of being
    // used for the lookup.
    PlayerWrapper pWrapper = getPlayerInternal(roomId, uid);
    return pWrapper != null && pWrapper.startRecord(displayId);
  }

  /**
   * Stop recording for a specific user
   *
   * @param roomId            room id
   * @param uid               user id
   * @return true if the player was found
   * @deprecated use {@link #stopRecordPlay2(String, String)}
   */
  @Deprecated
  public boolean stopRecordPlay(long roomId, String uid) {
    return stopRecordPlay2(String.valueOf(roomId), uid);
  }

  /**
   * Stop recording for a specific user
   *
   * @param roomId            room id
   * @param uid               user id
   * @return true if the player was found
   */
  public boolean stopRecordPlay2(String roomId, String uid) {
    logger.s("PIiRoomPeer", "stopRecordPlay " + roomId + " " + uid);
    PlayerWrapper pWrapper = getPlayerInternal(roomId, uid);
    // True only says a player was found; stopRecord's outcome is not reported.
    if (pWrapper == null) return false;
    pWrapper.stopRecord();
    return true;
  }

  /**
   * The service is started at most once per peer; a second call while foregroundIntent is set only
   * logs an error.
   */
  public void startForegroundService(String notificationTitle, int iconResourceId) {
    logger.s("PIiRoomPeer", "startForegroundService");
    if (foregroundIntent != null) {
      logger.e("PIiRoomPeer", "startForegroundService service already running");
      return;
    }
    foregroundIntent = new Intent(context, PIForegroundService.class);
    // PIForegroundService reads these two extras to build its notification.
    foregroundIntent.putExtra("NOTIFICATION_TITLE", notificationTitle);
    foregroundIntent.putExtra("NOTIFICATION_ICON", iconResourceId);
    context.startService(foregroundIntent);
  }

  /**
   * Safe to call repeatedly: it stops the service only when this peer started it, then clears the
   * flag. release calls it as well.
   */
  public void stopForegroundService() {
    logger.s("PIiRoomPeer", "stopForegroundService");
    if (foregroundIntent != null) {
      context.stopService(foregroundIntent);
      foregroundIntent = null;
    }
  }

  public int getCurrentVolume() {
    // -1 signals that no AudioManager is available.
    AudioManager manager = getAudioManager();
    if (manager == null) {
      return -1;
    }
    // Reads the stream picked by the current audio mode, so the value can differ between a call
    // and normal playback.
    return manager.getStreamVolume(getStreamType(manager));
  }

  public int getMaxVolume() {
    AudioManager manager = getAudioManager();
    if (manager == null) {
      return -1;
    }
    // Returns the maximum for the same mode-dependent stream; use it to scale values passed to
    // setVolume.
    return manager.getStreamMaxVolume(getStreamType(manager));
  }

  public boolean setVolume(int volume) {
    AudioManager manager = getAudioManager();
    if (manager == null) {
      return false;
    }
    // Flags 0 change the volume without showing the system volume UI; it returns true once the
    // call is made.
    manager.setStreamVolume(getStreamType(manager), volume, 0);
    return true;
  }

  public int getAudioRecordVolume() {
    Transcoder transcoder = getTranscoder();
    // -1 when no transcoder exists yet, for example before configure.
    return transcoder == null ? -1 : transcoder.getAudioRecordAmplitude();
  }

  @Override
  public void onChangeIoDuration(int duration) {
  }

  @Override
  public void onPlayerExtParam(String externalParam) {

  }

  public void resumeAllPlayers() {
    // Sets every player to playing state 0.
    setPlayersPlayingState(0);
  }

  public void switchCamera(int direction, int width, int height) {
    // Only AndroidTranscoder can switch cameras; other TranscoderApi implementations are left
    // untouched.
    TranscoderApi transcoderApi = getTranscoderApi();
    if (transcoderApi instanceof AndroidTranscoder) {
      ((AndroidTranscoder) transcoderApi).switchCamera(direction, width, height);
    }
  }

  public String getNodeIP(int i) {
    return PSJNILib.getnodeip();
  }

  /**
   * Screenshot of the specified user
   *
   * @param roomId room id
   * @param uid    user id for the screenshot
   * @return the current screenshot of the user view
   * @deprecated use {@link #screenshot2(String, String)}
   */
  @Deprecated
  public Bitmap screenshot(long roomId, String uid) {
    return screenshot2(String.valueOf(roomId), uid);
  }

  /**
   * Screenshot of the specified user
   *
   * @param roomId room id
   * @param uid    user id for the screenshot
   * @return the current screenshot of the user view
   */
  public Bitmap screenshot2(String roomId, String uid) {
    // A released peer returns null.
    if (isReleased("screenshot")) return null;
    logger.s("PIiRoomPeer", "screenshot " + roomId + " " + uid);
    // The local user's shot comes from the transcoder's current frame. Other users' shots come
    // from their player's video view, and any missing link in either chain gives null.
    if (TextUtils.equals(uid, getUid())) {
      Transcoder transcoder = transcoderHolder.getTranscoder();
      return transcoder != null ? transcoder.saveFrame() : null;
    }
    PlayerWrapper pWrapper = getPlayerInternal(roomId, uid);
    if (pWrapper == null) {
      return null;
    }
    if (pWrapper.getPlayer() == null) {
      return null;
    }
    // Casts the player to AndroidPlayer, the same way getPlayer2 does.
    PIVideoView videoView = ((AndroidPlayer) pWrapper.getPlayer()).getVideoView();
    return videoView != null ? videoView.getScreenShot() : null;
  }
}
