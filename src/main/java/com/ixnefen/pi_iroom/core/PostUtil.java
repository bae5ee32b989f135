/*
 * Wraps one RoomServer per instance, built for the given uid with a fixed build string, the device
 * id, the shared PIiRoom.RS_CACHE_MANAGER, the JSON converter singleton and the shared executor.
 * postRoomServer hands each request and its callback straight to RoomServer.post.
 */
package com.ixnefen.pi_iroom.core;

import com.ixnefen.pi_iroom.PIiRoom;
import com.ixnefen.pi_iroom.impl.AndroidJsonConverter;
import com.ixnefen.pi_iroom.impl.ExecutorProvider;
import com.ixnefen.pi_iroom.utils.RsCallback;
import com.ixnefen.transcoder.utils.DeviceUtil;

public class PostUtil {

    private final RoomServer mRoomServer;

    public PostUtil(String uid) {
        mRoomServer = new RoomServer(
                "1.8.0.1-20190315-1800R-fix-0412-1730R",
                DeviceUtil.getDeviceId(),
                PIiRoom.RS_CACHE_MANAGER,
                AndroidJsonConverter.getInstance(),
                ExecutorProvider.getExecutor(),
                uid);
    }

    public void postRoomServer(String url, String others, RsCallback<String> rsCallback) {
        mRoomServer.post(url, others, rsCallback);
    }

}
