/*
 * Sorts conversations by last-active time, latest first, by negating ZonedDateTime's natural
 * order.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge.conversation;

import java.util.Comparator;

public class ConversationActiveTimeComparator implements Comparator<Conversation> {
    @Override
    public int compare(Conversation o1, Conversation o2) {
        return -o1.getLastActiveTime().compareTo(o2.getLastActiveTime());
    }
}
