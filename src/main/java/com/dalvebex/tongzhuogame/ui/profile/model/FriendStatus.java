/*
 * Holds a friend-status snapshot: a needRefresh flag, a uid and an int status, set only through
 * the constructors since the class has no setters. The no-arg and one-argument constructors leave
 * uid and status at 0; for example, new FriendStatus(true) prints FriendStatus{needRefresh=true,
 * uid=0, status=0}.
 */
package com.dalvebex.tongzhuogame.ui.profile.model;

public class FriendStatus {

    private boolean needRefresh;

    private long uid;

    private int status;

    public FriendStatus() {
    }

    public int getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    @Override
    public String toString() {
        return "FriendStatus{" +
                "needRefresh=" + needRefresh +
                ", uid=" + uid +
                ", status=" + status +
                '}';
    }

    public FriendStatus(boolean needRefresh){
        this.needRefresh = needRefresh;
    }

    public FriendStatus(boolean needRefresh, long uid,int status){
        this.needRefresh = needRefresh;
        this.uid = uid;
        this.status = status;
    }
}
