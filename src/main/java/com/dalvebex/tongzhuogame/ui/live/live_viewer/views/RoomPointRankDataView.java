/*
 * RoomPointRankDataView is the Mosby view that RoomPointRankView binds, with a single callback
 * that receives one RoomPointRankDataNew result.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.views;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.RoomPointRankDataNew;

public interface RoomPointRankDataView extends MvpView {
    void showRankData(RoomPointRankDataNew roomPointRankDataNew);
}
