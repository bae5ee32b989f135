/*
 * RoomPointRankView is a Mosby presenter for RoomPointRankDataView with one void request that
 * takes a user id.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.views;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface RoomPointRankView extends MvpPresenter<RoomPointRankDataView> {

    void getRoomPointRank(long uid);
}
