/*
 * Abstract base whose four peer join and leave hooks each return true unless overridden. The
 * deprecated variants take a numeric room id, and the newer "2" variants take a string room id.
 */
package com.ixnefen.pi_iroom.utils;

import com.google.j2objc.annotations.ObjectiveCName;

public abstract class PeerHook {

    @Deprecated
    @ObjectiveCName("onPeerJoinedWithRoomId:uid:")
    public boolean onPeerJoined(long rid, String uid) {
      return true;
    }

    @ObjectiveCName("onPeerJoined2WithRoomId:uid:")
    public boolean onPeerJoined2(String rid, String uid) {
        return true;
    }

    @Deprecated
    @ObjectiveCName("onPeerLeftWithRoomId:uid:")
    public boolean onPeerLeft(long rid, String uid) {
        return true;
    }

    @ObjectiveCName("onPeerLeft2WithRoomId:uid:")
    public boolean onPeerLeft2(String rid, String uid) {
        return true;
    }
}
