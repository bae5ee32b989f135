package com.dalvebex.model.user_info.types.pingxx;

/**
 * Tells that the count of unread new friends changed; the handler reads nothing from it.
 */
public class FriendUnreadCount {
}
