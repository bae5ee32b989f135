// Plain stand-in for the room SDK's room-server cache (com.ixnefen.pi_iroom.core.RsCacheManager, not in
// the tree). In the SDK it keeps room-server answers that the native PI_iLiveBase core fetched ahead of
// a join, for the room engine to use; neither that core nor the engine is to be had here, so preloads
// and cache settings are only logged.
package com.ixnefen.pi_iroom.core;

import com.ixnefen.pi_iroom.api.Logger;
import com.ixnefen.pi_iroom.api.PIiLiveBaseApi;
import com.ixnefen.pi_iroom.data.ChangeRefreshRequestSpec;
import com.ixnefen.pi_iroom.data.ChangeRefreshResultSpec;
import com.ixnefen.pi_iroom.data.CmdSpec;
import com.ixnefen.pi_iroom.impl.AndroidPlatform;
import com.ixnefen.pi_iroom.utils.JsonConverter;

import java.util.List;

public class RsCacheManager {
    private static final String TAG = "RsCacheManager";

    private final JsonConverter jsonConverter;
    private final Logger logger;

    public RsCacheManager(PIiLiveBaseApi liveBase, AndroidPlatform platform, JsonConverter jsonConverter,
                          Logger logger, String deviceId, String clientSdkVersion) {
        this.jsonConverter = jsonConverter;
        this.logger = logger;
    }

    public void preload(int ndSelect, String groupId, ChangeRefreshRequestSpec request,
                        ChangeRefreshResultSpec result, boolean overHttp, int cacheCapacity) {
        logger.s(TAG, "preload not kept, no room engine: " + jsonConverter.changeRefreshRequestToJson(request));
    }

    public void preload(int ndSelect, String groupId, String path, List<CmdSpec> cmdList, int cacheCapacity) {
        logger.s(TAG, "preload " + path + " not sent, no room server");
    }

    public void setCapacity(int capacity) {
        logger.s(TAG, "setCapacity " + capacity);
    }

    public void setTtl(long ttl) {
        logger.s(TAG, "setTtl " + ttl);
    }
}
