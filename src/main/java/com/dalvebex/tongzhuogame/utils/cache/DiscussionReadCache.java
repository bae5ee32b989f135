package com.dalvebex.tongzhuogame.utils.cache;

import com.dalvebex.common.utils.prefs.PreferenceUtils;

/**
 * Which discussion groups the user has opened; an opened group no longer shows its new-post
 * count.
 */
public final class DiscussionReadCache {

    private static final String KEY_PREFIX = "discussion_group_read_";

    private DiscussionReadCache() {
    }

    public static void markRead(String groupId) {
        PreferenceUtils.putBoolean(KEY_PREFIX + groupId, true);
    }

    public static boolean shouldShowNewCount(String groupId) {
        return !PreferenceUtils.getBoolean(KEY_PREFIX + groupId, false);
    }
}
