package com.dalvebex.tongzhuogame.ui.share_inner.share;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;

import java.util.List;

/**
 * View showing the chat items to share to and the outcome of a share.
 */
public interface ShareInnerView extends MvpView {

    void setConversations(List<ChatItem> chatItems);

    void onShareSuccess();

    void onShareFail();
}
