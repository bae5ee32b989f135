/*
 * Mosby MvpPresenter contract driving a RecommendLivePresenter view: loading one room's info, or
 * loading the room list for a source.
 */
package com.dalvebex.tongzhuogame.ui.recommend_live.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game_live.types.RoomSummary;

import java.util.ArrayList;

public interface RecommendLiveView extends MvpPresenter<RecommendLivePresenter> {

    void loadRoomInfo(String roomId, ArrayList<RoomSummary> list);

    void loadRooms(String source);
}
