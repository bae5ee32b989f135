/*
 * Declares the operations a GreetConversationView drives on its presenter: the conversation list,
 * single ChatItem and Conversation changes, and greeting by user id. MvpPresenter adds attaching
 * and detaching the view.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;

public interface GreetConversationPresenter extends MvpPresenter<GreetConversationView> {

    void loadConversations();

    void handleChatItem(ChatItem chatItem);

    void addConversation(Conversation conversation);

    void removeConversation(Conversation conversation);

    void markAllRead();

    void greetUser(String uid);

    void startGreet();

    int getGreetCount();
}
