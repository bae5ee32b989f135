/*
 * Declares the Mosby MvpView callbacks for the recommend-live screen: showing room items, showing
 * one room's info with its summaries, and reporting a failed load.
 */
package com.dalvebex.tongzhuogame.ui.recommend_live.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.game_live.types.RoomSummary;

import java.util.ArrayList;
import java.util.List;

public interface RecommendLivePresenter extends MvpView {

    void showRoomItems(List<RoomItem> tabItems);

    /**
     * Takes the summaries as an ArrayList, the same list type that RecommendLiveView.loadRoomInfo
     * accepts.
     */
    void showRoomInfo(RoomInfo info, ArrayList<RoomSummary> roomSummaryList);

    void onLoadFailed();

}
