package com.dalvebex.tongzhuogame.ui.share_inner.share;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game_live.ShareInnerInfo;

/**
 * Presenter for ShareInnerView; share also takes a type and localHouse flag.
 */
public interface ShareActionsContract extends MvpPresenter<ShareInnerView> {

    void share(ShareInnerInfo info, String type, boolean localHouse);

    void close();
}
