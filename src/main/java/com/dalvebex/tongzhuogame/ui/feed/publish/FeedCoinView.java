/*
 * Callbacks a feed-publishing screen implements so FeedPublishPresenter can deliver the coin
 * balance, free-use count, first-coin offer, super frame list and frame purchase results.
 */
package com.dalvebex.tongzhuogame.ui.feed.publish;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.feed.FeedFrame;
import com.dalvebex.model.user_info.FirstCoinInfo;

import java.util.List;

public interface FeedCoinView extends MvpView {

    void showCoinBalance(int coin);

    void showFreeCount(int count);

    void showFirstCoinInfo(FirstCoinInfo coinInfo);

    void showSuperFrames(List<FeedFrame> frameList);

    void buySuccess(FeedFrame feedFrame);

    void onBuyFailed(int coin);

    void showCannotBuyFirstCoin();
}
