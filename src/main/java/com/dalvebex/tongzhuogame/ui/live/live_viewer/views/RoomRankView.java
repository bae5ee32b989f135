/*
 * RoomRankView is the Mosby view that RoomStatusView binds, and it receives the gift rank as a
 * List of GiftRankData entries.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.views;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.GiftRankData;

import java.util.List;

public interface RoomRankView extends MvpView {

    void showGiftRank(List<GiftRankData> contributeList);


}
