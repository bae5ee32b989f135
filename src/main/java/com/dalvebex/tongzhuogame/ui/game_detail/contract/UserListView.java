/*
 * Mosby view with one callback, which receives the list of user info models to display.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.util.List;

public interface UserListView extends MvpView {
    void showUserList(List<UserInfoModel> beOnUserList);
}
