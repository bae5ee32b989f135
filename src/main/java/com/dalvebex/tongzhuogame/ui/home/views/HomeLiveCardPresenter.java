/*
 * Presenter contract for the home live card. It checks the user's own live, loads room-guide
 * users, room info by long id and activities, and checks teenager-mode tips.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface HomeLiveCardPresenter extends MvpPresenter<HomeLiveCardView> {

    void checkMyLive();

    void loadRoomGuideUser();

    void checkTeenagerModeTips();

    void loadRoomInfo(long roomId);

    void loadOperationalActivities();
}
