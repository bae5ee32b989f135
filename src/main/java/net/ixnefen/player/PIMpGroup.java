/*
 * Groups media players under one native sync group whose size is set by cap. The constructor
 * creates the native side. addPlayer and removePlayer bind and unbind single players while a Java
 * set tracks membership. release unbinds each tracked player before freeing the native group.
 */
package net.ixnefen.player;

import cn.com.ixnefen.HijkLog;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import net.ixnefen.player.annotations.AccessedByNative;

@Keep
public class PIMpGroup {
    public static final int SYNC_TYPE_ABS_ETS_TIMELINE = 2;
    public static final int SYNC_TYPE_MEDIA_TIMELINE = 1;
    @Keep
    @AccessedByNative
    private long nativeSyncGroup;
    private final int cap;
    private final Set<PIMediaPlayer> playerSet;

    native int bind_player(PIMediaPlayer player);

    native void native_release();

    native void native_setup(int cap, int syncType);

    native int unbind_player(PIMediaPlayer player);

    public PIMpGroup(int cap, int syncType) {
        this.cap = cap;
        this.playerSet = new HashSet<>(cap);
        native_setup(cap, syncType);
    }

    /**
     * Returns -1 for a player that is already present or for a full group. Otherwise any nonzero
     * result from bind_player is passed back and the player is not recorded, so only a 0 result
     * adds it.
     */
    public synchronized int addPlayer(PIMediaPlayer player) {
        if (this.playerSet.contains(player)) {
            return -1;
        }
        if (this.playerSet.size() == this.cap) {
            return -1;
        }
        int ret = bind_player(player);
        if (ret < 0) {
            HijkLog.E("HijkMpGroup addPlayer failed, ret:" + ret);
        }
        if (ret != 0) {
            return ret;
        }
        this.playerSet.add(player);
        return ret;
    }

    public void release() {
        // iterate over a copy, removePlayer modifies the set
        for (PIMediaPlayer p : new ArrayList<>(this.playerSet)) {
            removePlayer(p);
        }
        native_release();
    }

    public synchronized int removePlayer(PIMediaPlayer player) {
        if (!this.playerSet.contains(player)) {
            return -1;
        }
        int ret = unbind_player(player);
        if (ret < 0) {
            HijkLog.E("HijkMpGroup removePlayer failed, ret:" + ret);
        }
        // The player leaves the set even when unbinding fails, so a later remove of the same
        // player returns -1.
        this.playerSet.remove(player);
        return ret;
    }
}
