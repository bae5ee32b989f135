package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter for the live card section, including scheduled refreshes.
 */
public interface HomeLiveCardPresenter extends MvpPresenter<HomeLiveCardView> {

    /**
     * space is a long interval whose unit is not stated here.
     */
    void scheduleRefresh(long space);

    void loadLiveActivities();

    void loadLiveRoom();

    void loadGuideUser();

    void refreshLiveCard();

}
