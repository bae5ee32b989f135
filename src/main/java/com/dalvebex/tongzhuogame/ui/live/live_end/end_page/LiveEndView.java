/*
 * Callbacks the live-end presenter uses to update its page: hide the loading state, show a room
 * list or an empty view, show user tags, room info or follow state, and finish the page.
 */
package com.dalvebex.tongzhuogame.ui.live.live_end.end_page;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.user_info.types.UserTags;

import java.util.List;

public interface LiveEndView extends MvpView {

    void hideLoading();

    void showRoomList(List<RoomItem> roomList);

    void showEmptyView();

    void showUserTags(UserTags userTags);

    void showRoomInfo(RoomInfo roomInfo);

    void showFollowState(boolean isFollow);

    void onFinish();
}
