package com.dalvebex.tongzhuogame.ui.ai_conversation.chat;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;

/**
 * Presenter for the conversation list screen, bound to ConversationListView.
 */
public interface ConversationListPresenter extends MvpPresenter<ConversationListView> {

    void loadConversations();

    void deleteItem(ChatItem item);

    void deleteConversation(Conversation item);

    void setTopConversation(Conversation item);

    int getConversationCount();

    void clearAll();

    /**
     * Removes a conversation by its String id instead of by the item object.
     */
    void removeConversationById(String conversationId);

    void refresh();
}
