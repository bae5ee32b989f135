/*
 * Declares the calls a Mosby presenter for a conversation list exposes to its
 * ConversationListView: counting, clearing, loading, paging after a given ChatItem, deleting by
 * id, removing a Conversation and loading a Conversation's user detail.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation.chat;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;

public interface ConversationListPresenter extends MvpPresenter<ConversationListView> {

    int getConversationCount();

    void clearConversations();

    void loadConversations();

    void deleteConversation(String id);

    void observeNewConversations();

    void loadNextPageAfter(ChatItem item);

    void loadUserDetail(Conversation conversation);

    void removeConversation(Conversation conversation);
}
