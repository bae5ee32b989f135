/*
 * A single-callback contract through which a conversation component reports that it is ready.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.contract;

public interface ConversationListener {

    void notifyReady();
}
