/*
 * Presenter contract for the room list. It refreshes, loads more, loads or appends room info by
 * String id and loads activities.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface HomeRoomPresenter extends MvpPresenter<HomeRoomListView> {

    void refreshRoomList();

    void loadMoreRooms();

    void loadRoomInfo(String roomId);

    void appendRoomInfo(String roomId);

    void loadRoomActivities();
}
