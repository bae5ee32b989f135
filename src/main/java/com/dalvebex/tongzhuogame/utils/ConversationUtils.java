package com.dalvebex.tongzhuogame.utils;

import com.hyphenate.chat.EMClient;

/**
 * Helpers on IM conversation ids.
 */
public final class ConversationUtils {

    private ConversationUtils() {
    }

    /** True when the id is that of a group the logged-in user belongs to. */
    public static boolean isGroup(String conversationId) {
        return EMClient.getInstance().groupManager().getGroup(conversationId) != null;
    }
}
