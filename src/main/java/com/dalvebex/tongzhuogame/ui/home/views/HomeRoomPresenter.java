package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Drives a HomeRoomListView, with a tag string selecting which rooms to load.
 */
public interface HomeRoomPresenter extends MvpPresenter<HomeRoomListView> {

    void refreshRooms();

    void loadRoomsByTag(String tag);

    /**
     * Paging load; results are expected through appendRoomList.
     */
    void loadMoreRooms(String tag);

    void loadRoomActivities();

    void loadRecommendRooms();
}
