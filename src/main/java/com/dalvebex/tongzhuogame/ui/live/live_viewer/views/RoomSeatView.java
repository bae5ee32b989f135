/*
 * RoomSeatView is a Mosby presenter for RoomUserView; its single request takes a concrete
 * ArrayList of seat user ids.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.views;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;

public interface RoomSeatView extends MvpPresenter<RoomUserView> {
    void loadOnlineUsers(ArrayList<Long> seatUsers);
}
