/*
 * Wraps a RoomServerClient built for one server url, using the device id, the shared cache manager
 * and a logger-backed JSON converter. postRoomServer forwards a method name and a parameter
 * string, and the result comes back through RsCallback.
 */
package com.ixnefen.pi_iroom.utils;

import com.ixnefen.pi_iroom.PIiRoom;
import com.ixnefen.pi_iroom.core.RoomServerClient;
import com.ixnefen.pi_iroom.impl.AndroidPSLogger;
import com.ixnefen.utils.DeviceUtil;

public class PostUtil {
  private final RoomServerClient mRoomServer;

  public PostUtil(String url) {
    mRoomServer = new RoomServerClient(
        "1.9.2.0-20200924-1000R-130-fix",
        DeviceUtil.getDeviceId(),
        PIiRoom.RS_CACHE_MANAGER,
        JsonConverter.getInstance(AndroidPSLogger.getInstance()),
        AndroidPSLogger.getInstance(),
        url);
  }

  public void postRoomServer(String method, String param, RsCallback<String> callback) {
    mRoomServer.post(method, param, callback);
  }
}
