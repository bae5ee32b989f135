/*
 * Abstract peer that adds deprecated room operations on top of PeerCore: changing role, and
 * joining and leaving rooms given as numeric IDs. Each operation turns the long IDs into strings
 * and refuses to act unless the current role is 2 or 3. It then asks LegacyCmdSpec to build JSON
 * commands through the shared jsonConverter and hands them to the inherited changeBehavior. The
 * role field is shared state: changeRole rewrites it, and every later join or leave is judged by
 * it. A firstJoin flag makes the first accepted join differ from every later one.
 */
package com.ixnefen.pi_iroom;

import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.api.Logger;
import com.ixnefen.pi_iroom.api.PIiLiveBaseApi;
import com.ixnefen.pi_iroom.api.BatteryManager;
import com.ixnefen.pi_iroom.api.Capability;
import com.ixnefen.pi_iroom.api.LibraryVersionUtilApi;
import com.ixnefen.pi_iroom.api.Reachability;
import com.ixnefen.pi_iroom.api.UiTaskRunner;
import com.ixnefen.pi_iroom.core.RsCacheManager;
import com.ixnefen.pi_iroom.core.PeerCore;
import com.ixnefen.pi_iroom.data.LegacyCmdSpec;
import com.ixnefen.pi_iroom.data.MergeInfoSpec;
import com.ixnefen.pi_iroom.data.SplitInfoSpec;
import com.ixnefen.pi_iroom.utils.JsonConverter;
import com.ixnefen.pi_iroom.utils.LogUtil;
import com.ixnefen.pi_iroom.utils.TextUtils;
import com.ixnefen.pi_iroom.utils.CallbackHandler;
import com.ixnefen.pi_iroom.utils.RidUtil;
import com.ixnefen.pi_iroom.utils.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

@ObjectiveCName("PIiRoomPeerShared")
public abstract class PIiRoomPeerShared extends PeerCore {
  /**
   * Tag passed to the logger by every log call in this class.
   */
  public static final String TAG = "PIiRoomPeer";

  /**
   * Current role. changeRole replaces it, and it also decides whether joins and leaves build merge
   * or split info.
   */
  protected int role;
  protected final boolean previewAtStart;

  /**
   * Same converter that is handed to PeerCore. It is kept here to serialize the legacy commands
   * and the merge and split info.
   */
  private final JsonConverter jsonConverter;
  /**
   * True until the first join that passes the role check. It is passed to the join command builder
   * and decides the first changeBehavior argument.
   */
  private boolean firstJoin = true;

  @ObjectiveCName("initWithPICapability:withPIReachability:withPIiLiveBaseApi:withLibraryVersionUtilApi:withPIJsonConverter:withPIUiTaskRunner:withPILogger:withRsCacheManager:withClientSdkVersion:withDeviceId:withUid:withVeName:withRole:withPreviewAtStart:withCallback:withErrorReporter:withBatteryManager:")
  public PIiRoomPeerShared(
      Capability capability, Reachability reachability, PIiLiveBaseApi liveBaseApi,
      LibraryVersionUtilApi libraryVersionUtilApi, JsonConverter jsonConverter, UiTaskRunner uiTaskRunner,
      Logger logger, RsCacheManager rsCacheManager, String clientSdkVersion,
      String deviceId, String uid, String veName, int role, boolean previewAtStart, CallbackHandler callback, ErrorReporter errorReporter, BatteryManager batteryManager) {
    // Every argument except role and previewAtStart is forwarded to PeerCore.
    super(
            capability, reachability, liveBaseApi, libraryVersionUtilApi,
            jsonConverter, uiTaskRunner, logger, rsCacheManager, clientSdkVersion,
            deviceId, uid, veName, callback, errorReporter, batteryManager
    );
    this.role = role;
    this.previewAtStart = previewAtStart;
    this.jsonConverter = jsonConverter;
  }

  /**
   * Change user role
   *
   * @param roomId the room ID will be treated as the main room after change role.
   * @param role   New role to switch to
   */
  @Deprecated
  @ObjectiveCName("changeRole:newRole:")
  public void changeRole(long roomId, int role) {
    String roomIdStr = String.valueOf(roomId);
    logger.s(TAG, "changeRole " + roomIdStr + " " + LogUtil.role(role));

    // Both the current role and the requested role must be 2 or 3; otherwise only an error is
    // logged and nothing changes.
    if (isValidRole(this.role) && isValidRole(role)) {
      // Asking for the role already held logs an error and sends no command.
      if (role == this.role) {
        logger.e(TAG, "change to same role");
        return;
      }
      // The role is stored before the commands are built, so later joins and leaves already use
      // the new one.
      this.role = role;
      // The given room goes first, then every other joined room, with no duplicate. For roomId 5
      // and joined rooms 7 and 5, the list is 5, 7.
      List<String> roomIds = new ArrayList<>();
      roomIds.add(roomIdStr);
      for (String roomId2 : getJoinedRooms()) {
        if (!TextUtils.equals(roomId2, roomIdStr)) {
          roomIds.add(roomId2);
        }
      }
      changeBehavior(true,
          LegacyCmdSpec.createChangeRoleCmds(roomIds, role, jsonConverter));
    } else {
      logger.e(TAG, "changeRole not suitable for role: " + LogUtil.role(this.role));
    }
  }

  /**
   * Join live rooms
   *
   * @param roomIds the room IDs that this user will join
   */
  @Deprecated
  @ObjectiveCName("joiniRoomInternal:")
  public void joiniRoom(long... roomIds) {
    // Short form with no merge; the mergeRoomId of 0 is never read because mergeRoom is false.
    joiniRoom(0L, false, roomIds);
  }

  /**
   * Leave live rooms
   *
   * @param roomIds the room IDs that this user will leave
   */
  @Deprecated
  @ObjectiveCName("leaveiRoomInternal:")
  public void leaveiRoom(long... roomIds) {
    // Short form with no split; the splitRoomId of 0 is never read because splitRoom is false.
    leaveiRoom(0L, false, roomIds);
  }

  /**
   * Join live rooms
   *
   * @param roomIds the room IDs that this user will join
   */
  @Deprecated
  @ObjectiveCName("joiniRoomInternal:mergeRoom:roomIds:")
  public void joiniRoom(long mergeRoomId, boolean mergeRoom, long... roomIds) {
    // IDs are converted before the role check, so the conversion also runs when the call is
    // refused.
    String[] roomIdStrs = new String[roomIds.length];
    for (int i = 0; i < roomIds.length; i++) {
      roomIdStrs[i] = String.valueOf(roomIds[i]);
    }

    if (!isValidRole(role)) {
      logger.e(TAG, "joiniRoom not suitable for role: " + LogUtil.role(role));
      return;
    }
    String mixS = null;
    // Merge info is built only for role 2 when mergeRoom is set. It pairs the merge room ID with
    // the joined rooms combined with the new ones; otherwise it stays null.
    if ((role == 2) && mergeRoom) {
      MergeInfoSpec mergeInfoSpec = MergeInfoSpec.create(String.valueOf(mergeRoomId), RidUtil.combine(getJoinedRooms(), roomIdStrs));
      mixS = jsonConverter.mergeInfoToJson(mergeInfoSpec);
    }
    // The first accepted join sends false and builds its commands with firstJoin true. Every later
    // join sends true and firstJoin false.
    boolean rejoin = !firstJoin;
    changeBehavior(rejoin, LegacyCmdSpec.createJoinCmds(roomIdStrs, role, firstJoin, jsonConverter), mixS, null);
    // Cleared only after the commands are handed over, so a call refused by the role check leaves
    // it true.
    firstJoin = false;
  }

  /**
   * Leave live rooms
   *
   * @param roomIds the room IDs that this user will leave
   */
  @Deprecated
  @ObjectiveCName("leaveiRoomInternal:splitRoom:roomIds:")
  public void leaveiRoom(long splitRoomId, boolean splitRoom, long... roomIds) {
    String[] roomIdStrs = new String[roomIds.length];
    for (int i = 0; i < roomIds.length; i++) {
      roomIdStrs[i] = String.valueOf(roomIds[i]);
    }

    if (!isValidRole(role)) {
      logger.e(TAG, "leaveiRoom not suitable for role: " + LogUtil.role(role));
      return;
    }
    String splitS = null;
    // Split info is built only for role 2 when splitRoom is set, from the split room ID and the
    // rooms joined at this moment.
    if (role == 2 && splitRoom) {
      splitS = jsonConverter.splitInfoToJson(SplitInfoSpec.getDiscreteSplitInfo2(String.valueOf(splitRoomId), getJoinedRooms()));
    }
    // Leaving always passes true as the first argument, the flag that joiniRoom calls rejoin, and
    // passes no merge info.
    changeBehavior(true, LegacyCmdSpec.createLeaveCmds(roomIdStrs, jsonConverter), null, splitS);
  }

  // Only roles 2 and 3 may use these legacy room operations.
  private boolean isValidRole(int role) {
    return role == 2 || role == 3;
  }
}
