// Plain stand-in for the room SDK's room-server client (com.ixnefen.pi_iroom.core.RoomServerClient, not
// in the tree). In the SDK it posts to the room server through the native PI_iLiveBase core, which is
// not to be had here: no room server answers, so every request reports failure.
package com.ixnefen.pi_iroom.core;

import com.ixnefen.pi_iroom.api.Logger;
import com.ixnefen.pi_iroom.data.ConfigResult;
import com.ixnefen.pi_iroom.utils.JsonConverter;
import com.ixnefen.pi_iroom.utils.RsCallback;

public class RoomServerClient {
    /** The failure code a request gets when no room server can be reached. */
    public static final int NO_ROOM_SERVER = -1;

    private final Logger logger;
    private final String tag;

    public RoomServerClient(String clientSdkVersion, String deviceId, RsCacheManager cacheManager,
                            JsonConverter jsonConverter, Logger logger, String tag) {
        this.logger = logger;
        this.tag = tag;
    }

    public void getConfig(String groupId, RsCallback<ConfigResult> callback) {
        logger.e(tag, "getConfig " + groupId + ": no room server");
        callback.onFailure(NO_ROOM_SERVER);
    }

    public void post(String path, String body, RsCallback<String> callback) {
        logger.e(tag, "post " + path + ": no room server");
        callback.onFailure(NO_ROOM_SERVER);
    }
}
