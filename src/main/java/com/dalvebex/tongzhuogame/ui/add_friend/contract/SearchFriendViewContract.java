package com.dalvebex.tongzhuogame.ui.add_friend.contract;

import com.dalvebex.tongzhuogame.ui.add_friend.item.SearchFriendItem;
import com.hannesdorfmann.mosby.mvp.MvpView;
import java.util.List;

/**
 * Users found by id or name.
 */
public interface SearchFriendViewContract extends MvpView {

    void showUsers(List<SearchFriendItem> users);

    void showUserInfo(int position, SearchFriendItem user);

    void showLoading();

    void hideLoading();
}
