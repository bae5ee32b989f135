/*
 * Presenter contract for a home tab that loads a room list and room info by String id.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface HomeTabPresenter extends MvpPresenter<HomeTabView> {

    void loadRoomList();

    void loadRoomInfo(String id);
}
