package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

/**
 * The pending friend requests between the current user and this user, one each way.
 */
public interface FriendRequestRecord {

    @Nullable
    FriendRequest from_me_friendship_request();

    @Nullable
    FriendRequest to_me_friendship_request();
}
