/*
 * Ranks a pair of possibly null friend requests by which one is null and whether its status equals
 * 3.
 */
package com.dalvebex.tongzhuogame.utils;

import com.dalvebex.model.user_info.types.FriendRequest;

public final class FriendRequestUtils {

    private FriendRequestUtils() {
    }

    public static int compareFriendRequests(FriendRequest r1, FriendRequest r2) {
        if (r1 == null && r2 == null) {
            return 0;
        }

        if (r1 == null) {
            return 3 == r2.status() ? 3 : 2;
        }

        if (r2 == null && 3 != r1.status()) {
            return 1;
        }

        // Reached when both requests are non-null, or when r2 is null and r1 has status 3.
        return 3;
    }
}
