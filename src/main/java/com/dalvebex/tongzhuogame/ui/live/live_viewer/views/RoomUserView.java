/*
 * RoomUserView is the Mosby view that RoomSeatView binds, and it receives the loaded online users
 * as a List of UserInfoModel.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.views;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.util.List;

public interface RoomUserView extends MvpView {
    void showOnlineUsers(List<UserInfoModel> users);

}
