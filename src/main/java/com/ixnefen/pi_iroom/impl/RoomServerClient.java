package com.ixnefen.pi_iroom.impl;

import android.content.Context;

import com.ixnefen.pi_iroom.PIiRoom;
import com.ixnefen.pi_iroom.api.Capability;
import com.ixnefen.pi_iroom.api.Logger;
import com.ixnefen.pi_iroom.utils.JsonConverter;
import com.ixnefen.pi_iroom.utils.RsCallback;
import com.ixnefen.pi_iroom.utils.RsHelper;
import com.ixnefen.utils.DeviceUtil;

/**
 * The peer's room server: its requests go through the SDK's room-server client.
 */
public class RoomServerClient implements Capability {
  private final com.ixnefen.pi_iroom.core.RoomServerClient roomServer;

  public RoomServerClient(Context context, Logger logger, RsHelper rsHelper) {
    roomServer = new com.ixnefen.pi_iroom.core.RoomServerClient("1.9.2.0-20200924-1000R-130-fix",
        DeviceUtil.getDeviceId(), PIiRoom.RS_CACHE_MANAGER, JsonConverter.getInstance(logger), logger,
        "RoomServerClient");
  }

  @Override
  public void post(String path, String body, RsCallback<String> callback) {
    roomServer.post(path, body, callback);
  }
}
