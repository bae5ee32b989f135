/*
 * View contract for the home room list. It shows or appends rooms with summary lists, shows flat
 * items or grouped items, shows activities, and hides the empty, loading and content states.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.game_live.types.RoomSummary;

import java.util.ArrayList;
import java.util.List;

public interface HomeRoomListView extends MvpView {

    void showRoomActivities(OperationalActivities activities);

    /**
     * Takes an ArrayList rather than a List for the summaries, as does appendRoomList.
     */
    void showRoomList(RoomInfo liveRoomList, ArrayList<RoomSummary> summaries);

    void appendRoomList(RoomInfo liveRoomList, ArrayList<RoomSummary> summaries);

    void showRoomEmpty();

    void showRoomItems(List<RoomItem> roomItems);

    /**
     * Gets the room items, a loadMore flag, a list of operating activities and a second RoomItem
     * list in one call.
     */
    void showRoomGroups(List<RoomItem> roomItems, boolean loadMore,
                        List<OperationalActivities> operatingLocation, List<RoomItem> aiUserInfoList);

    void hideRoomListContent();

    void hideRoomListLoading();
}
