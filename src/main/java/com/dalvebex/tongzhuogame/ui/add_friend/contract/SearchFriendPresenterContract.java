package com.dalvebex.tongzhuogame.ui.add_friend.contract;

import com.dalvebex.model.user_info.types.UserInfoModel;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Searches users and follows one of them.
 */
public interface SearchFriendPresenterContract extends MvpPresenter<SearchFriendViewContract> {

    void searchUsers(String username);

    void followSearchUser(int position, UserInfoModel userInfoModel, String followType);
}
