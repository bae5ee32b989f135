/*
 * RoomStatusView is a Mosby presenter for RoomRankView with one void gift rank request keyed by
 * room id.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.views;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface RoomStatusView extends MvpPresenter<RoomRankView> {
    void loadGiftRank(long roomId);
}
