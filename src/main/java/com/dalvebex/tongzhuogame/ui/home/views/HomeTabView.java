/*
 * View contract for a home tab. It shows room items with an int count, shows room info with an
 * ArrayList of summaries, and hides loading.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.game_live.types.RoomSummary;

import java.util.ArrayList;
import java.util.List;

public interface HomeTabView extends MvpView {

    void showTabItems(List<RoomItem> roomItems, int count);

    void showTabRooms(RoomInfo infos, ArrayList<RoomSummary> summaries);

    void hideTabLoading();

}
