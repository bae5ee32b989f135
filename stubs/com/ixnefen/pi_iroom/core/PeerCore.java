// Plain stand-in for the room SDK's engine core (com.ixnefen.pi_iroom.core.PeerCore, not in the tree). In
// the SDK it hands a peer's room commands to the native room engine (PI_iRoom), which joins, pushes and
// plays. Here it keeps the rooms the commands join and leave and reports that through the peer's
// callback; room-server requests go through its Capability; nothing is pushed or played, so no player
// is ever made.
package com.ixnefen.pi_iroom.core;

import com.ixnefen.pi_iroom.api.BatteryManager;
import com.ixnefen.pi_iroom.api.Capability;
import com.ixnefen.pi_iroom.api.LibraryVersionUtilApi;
import com.ixnefen.pi_iroom.api.Logger;
import com.ixnefen.pi_iroom.api.PIiLiveBaseApi;
import com.ixnefen.pi_iroom.api.Reachability;
import com.ixnefen.pi_iroom.api.TranscoderApi;
import com.ixnefen.pi_iroom.api.UiTaskRunner;
import com.ixnefen.pi_iroom.data.CmdSpec;
import com.ixnefen.pi_iroom.data.LegacyCmdSpec;
import com.ixnefen.pi_iroom.data.PIiRoomConfig;
import com.ixnefen.pi_iroom.impl.DataChannelHelper;
import com.ixnefen.pi_iroom.impl.EnvironmentHelper;
import com.ixnefen.pi_iroom.impl.MediaHelper;
import com.ixnefen.pi_iroom.impl.TranscoderHelper;
import com.ixnefen.pi_iroom.utils.CallbackHandler;
import com.ixnefen.pi_iroom.utils.ErrorReporter;
import com.ixnefen.pi_iroom.utils.JsonConverter;
import com.ixnefen.pi_iroom.utils.RsCallback;
import com.ixnefen.pi_iroom.window.UserWindow;
import com.ixnefen.pi_iroom.window.UserWindowController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PeerCore {
  private static final String TAG = "PeerCore";

  protected final Logger logger;
  protected final CallbackHandler roomCallback;
  protected final RoomCore roomCore = new RoomCore();
  protected boolean configured;
  protected TranscoderHelper transcoderHelper;
  protected String mcProfile;

  private final Capability roomServer;
  private final Reachability reachability;
  private final LibraryVersionUtilApi worker;
  private final JsonConverter jsonConverter;
  private final ErrorReporter errorReporter;
  private final String uid;
  private final List<String> joinedRooms = new ArrayList<>();
  private UserWindowController windowManager;
  private boolean released;

  protected PeerCore(Capability capability, Reachability reachability, PIiLiveBaseApi liveBaseApi,
                     LibraryVersionUtilApi libraryVersionUtilApi, JsonConverter jsonConverter,
                     UiTaskRunner uiTaskRunner, Logger logger, RsCacheManager rsCacheManager,
                     String clientSdkVersion, String deviceId, String uid, String veName,
                     CallbackHandler callback, ErrorReporter errorReporter, BatteryManager batteryManager) {
    this.roomServer = capability;
    this.reachability = reachability;
    this.worker = libraryVersionUtilApi;
    this.jsonConverter = jsonConverter;
    this.logger = logger;
    this.uid = uid;
    this.roomCallback = callback;
    this.errorReporter = errorReporter;
  }

  protected void initialize() {
    logger.s(TAG, "initialize " + uid + getVersionInfo());
    reachability.start(type -> roomCallback.onNetworkChange(type.ordinal()));
  }

  public String getUid() {
    return uid;
  }

  protected boolean isReleased(String method) {
    if (released) {
      logger.e(TAG, method + " after release");
    }
    return released;
  }

  /** Leaves every room at once (no leave is reported) and releases the peer. */
  protected void forceShutdown() {
    logger.s(TAG, "forceShutdown " + uid);
    synchronized (joinedRooms) {
      joinedRooms.clear();
    }
    released = true;
    reachability.stop();
    release();
  }

  public List<String> getJoinedRooms() {
    synchronized (joinedRooms) {
      return new ArrayList<>(joinedRooms);
    }
  }

  protected void changeBehavior(boolean rejoin, List<CmdSpec> cmds) {
    changeBehavior(rejoin, cmds, null, null);
  }

  /**
   * A command that neither pushes (push_mode 1) nor plays (play_mode 1) leaves its room; any other
   * joins it. Merge and split infos only tell the engine how to mix streams.
   */
  protected void changeBehavior(boolean rejoin, List<CmdSpec> cmds, String mixInfo, String splitInfo) {
    if (isReleased("changeBehavior")) return;
    logger.s(TAG, "changeBehavior rejoin " + rejoin + " mix " + mixInfo + " split " + splitInfo);
    boolean left = false;
    for (CmdSpec cmd : cmds) {
      String rid = cmd.getSrid();
      LegacyCmdSpec legacyCmd = jsonConverter.parseLegacyCmd(cmd.cmd());
      if (legacyCmd == null) continue;
      boolean leave = legacyCmd.push_mode() == 1 && legacyCmd.play_mode() == 1;
      boolean changed;
      synchronized (joinedRooms) {
        changed = leave ? joinedRooms.remove(rid) : !joinedRooms.contains(rid) && joinedRooms.add(rid);
      }
      if (!changed) continue;
      if (leave) {
        left = true;
        roomCallback.onLeftiRoom2(rid);
      } else {
        roomCallback.onJoinediRoom2(rid);
      }
    }
    if (left && getJoinedRooms().isEmpty()) {
      roomCallback.onLeftAlliRoom();
    }
  }

  protected void runOnWorkerThread(Runnable task) {
    worker.runOnWorkerThread(task);
  }

  protected void postRoomServer(String path, String body, RsCallback<String> callback) {
    roomServer.post(path, body, new RsCallback<String>() {
      @Override
      public void onResponse(String data) {
        callback.onResponse(data);
      }

      @Override
      public void onFailure(int code) {
        errorReporter.onRsError(path, code);
        callback.onFailure(code);
      }
    });
  }

  protected void setWindowManager(UserWindowController windowManager) {
    this.windowManager = windowManager;
  }

  protected void changeLayoutTypeInternal(int layoutType, List<UserWindow> userWindows, Runnable callback) {
    logger.s(TAG, "changeLayoutType " + layoutType);
    if (windowManager != null) windowManager.setWindows(userWindows);
    if (callback != null) callback.run();
  }

  public TranscoderApi getTranscoderApi() {
    return roomCore.transcoder;
  }

  /** Status type 1 is the transcoder's; the stand-in engine plays nothing, so players have none. */
  protected Object getStatusInfoInternal(int statusType) {
    TranscoderApi transcoder = roomCore.transcoder;
    return statusType == 1 && transcoder != null ? transcoder.getStatus() : Collections.emptyList();
  }

  protected PlayerWrapper getPlayerInternal(String roomId, String uid) {
    return getPlayerInternal(roomId, uid, null);
  }

  protected PlayerWrapper getPlayerInternal(String roomId, String uid, String displayId) {
    return null;
  }

  protected void setPlayersPlayingState(int state) {
    logger.s(TAG, "setPlayersPlayingState " + state + ": no players");
  }

  public void changeAxMode(int axMode, int axParam, String msg) {
    logger.s(TAG, "changeAxMode " + axMode + " " + axParam + " " + msg);
  }

  protected abstract String getVersionInfo();

  protected abstract void showToast(String msg);

  protected abstract void preloadInternal(String uid, String creatorUid, String roomId, int playStreamMode,
                                          String url, int domainResolver, boolean enableCache);

  public abstract boolean hasMicPermission();

  public abstract boolean hasCameraPermission();

  protected abstract void release();

  protected abstract TranscoderApi createTranscoderApi();

  public abstract void onChangeIoDuration(int duration);

  public abstract void onPlayerExtParam(String externalParam);

  /** What the engine was configured with, and whether the peer is in any room. */
  public class RoomCore {
    private volatile TranscoderApi transcoder;
    private String mcGlobalParams;

    public boolean isJoined() {
      return !getJoinedRooms().isEmpty();
    }

    public void updateMcGlobalParams(String params) {
      mcGlobalParams = params;
      TranscoderApi transcoder = this.transcoder;
      if (transcoder != null) transcoder.setMcGlobalParams(params);
    }

    public void configure(PIiRoomConfig roomConfig, TranscoderApi transcoder, MediaHelper mediaHelper,
                          TranscoderHelper transcoderHelper, DataChannelHelper dataChannelHelper,
                          EnvironmentHelper environmentHelper) {
      logger.s(TAG, "configure " + roomConfig);
      this.transcoder = transcoder;
      if (mcGlobalParams != null) transcoder.setMcGlobalParams(mcGlobalParams);
    }

    public void startPreview() {
      TranscoderApi transcoder = this.transcoder;
      if (transcoder != null) transcoder.start(true, 0);
    }
  }
}
