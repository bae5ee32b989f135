/*
 * Sorts Hyphenate SDK conversations by the time of their last message.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge.conversation;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

public class MessageTimeComparator implements Comparator<EMConversation> {

    /**
     * The arguments go to Long.compare swapped, and both conversations need a last message.
     */
    @Override
    public int compare(EMConversation emConversation, EMConversation t1) {
        // newest message first
        return Long.compare(t1.getLastMessage().getMsgTime(), emConversation.getLastMessage().getMsgTime());
    }
}
