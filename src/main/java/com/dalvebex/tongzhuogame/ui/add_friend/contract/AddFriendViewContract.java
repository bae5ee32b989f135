package com.dalvebex.tongzhuogame.ui.add_friend.contract;

import com.dalvebex.tongzhuogame.ui.add_friend.item.AddFriendItem;
import com.hannesdorfmann.mosby.mvp.MvpView;
import java.util.List;

/**
 * The add-friend list: followers, contacts and recommended users to follow.
 */
public interface AddFriendViewContract extends MvpView {

    void showFriends(List<AddFriendItem> addFriendItems);

    void showEmptyView();

    void updateFollowState(long uid, boolean success, int position);

    void hideRefresh();

    void showLoading();

    void onFriendsLoaded();

    void showCount(int count);
}
