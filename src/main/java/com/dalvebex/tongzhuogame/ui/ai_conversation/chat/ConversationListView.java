/*
 * Declares what a conversation-list presenter can push into its screen: a whole list of ChatItems
 * with a scroll flag, a single added item, a cleared list, the end of a load-more, and an updated
 * Conversation.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation.chat;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;

import java.util.List;

public interface ConversationListView extends MvpView {

    void showConversations(List<ChatItem> chatItems, boolean needScroll);

    void addConversation(ChatItem chatItem);

    void clearConversations();

    void onLoadMoreEnd();

    void onConversationUpdated(Conversation conversation);
}
