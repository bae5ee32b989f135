package com.dalvebex.tongzhuogame.ui.ai_conversation.chat;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;

import java.util.List;

/**
 * View contract for the conversation list.
 */
public interface ConversationListView extends MvpView {

    /**
     * The flag marks the first load, as opposed to a later refresh.
     */
    void showItems(List<ChatItem> items, boolean first);

    void showItem(ChatItem chatItem);

    void showLoading();

    void showEmpty();

    void showConversation(Conversation conversation);
}
