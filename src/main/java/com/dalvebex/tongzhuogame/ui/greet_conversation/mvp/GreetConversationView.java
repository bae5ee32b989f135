/*
 * Declares the callbacks a presenter uses to push data into the screen: a full ChatItem list,
 * loading toggles and single-item updates. MvpView lets it attach to a Mosby presenter.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;

import java.util.List;

public interface GreetConversationView extends MvpView {

    void showConversations(List<ChatItem> chatItems, boolean scrollToTop);

    void showLoading();

    void hideLoading();

    void onChatItemUpdated(ChatItem chatItem);

    void onConversationUpdated(Conversation conversation);
}
