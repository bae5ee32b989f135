/*
 * Presenter contract implemented by FeedPublishPresenter for coin queries and frame purchases,
 * whose results go to FeedCoinView.
 */
package com.dalvebex.tongzhuogame.ui.feed.publish;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface FeedPublishView extends MvpPresenter<FeedCoinView> {

    void getFreeCount();

    void getFirstCoinInfo();

    void loadSuperFrames();

    void loadCoinBalance();

    void buyFrame(String frameName, int coin);

    void buyFreeFrame(String frameName, int freeTimes);
}
