/*
 * Bus event asking listeners to refresh friend data. One flag marks a new friend and the other a
 * new request; uid stays 0 when the two-argument constructor is used.
 */
package com.dalvebex.tongzhuogame.push;

public class NewFriendsEvent {

    private boolean mNewFriend;
    private boolean mNewFriendRequest;
    private long mUid;

    public NewFriendsEvent(boolean newFriend, boolean newFriendRequest) {
        mNewFriend = newFriend;
        mNewFriendRequest = newFriendRequest;
    }

    public NewFriendsEvent(boolean newFriend, boolean newFriendRequest, long uid) {
        mNewFriend = newFriend;
        mNewFriendRequest = newFriendRequest;
        mUid = uid;
    }

    public long getUid() {
        return mUid;
    }

    public boolean isNewFriend() {
        return mNewFriend;
    }

    public boolean isNewFriendRequest() {
        return mNewFriendRequest;
    }

}
