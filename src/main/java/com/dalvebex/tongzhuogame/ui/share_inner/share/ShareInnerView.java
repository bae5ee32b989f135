package com.dalvebex.tongzhuogame.ui.share_inner.share;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;

import java.util.List;

/**
 * View showing a loading state and a list of chat items.
 */
public interface ShareInnerView extends MvpView {
    void showLoading();

    void hideLoading();

    void showChatItems(List<ChatItem> chatItems);
}
