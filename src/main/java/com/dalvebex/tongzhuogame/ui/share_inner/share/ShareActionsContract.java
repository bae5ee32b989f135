package com.dalvebex.tongzhuogame.ui.share_inner.share;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game_live.ShareInnerInfo;

/**
 * Presenter for ShareInnerView: loads the conversations and shares to one of them.
 */
public interface ShareActionsContract extends MvpPresenter<ShareInnerView> {

    void loadConversations();

    void shareToConversation(ShareInnerInfo info, String id, boolean isGroup);
}
