/*
 * Pairs a friends-list view with a presenter that loads friends and can delete either direction of
 * a relationship by user id. Results come back through showFollowers, showGroupCount,
 * onFriendDeleted and hideLoading.
 */
package com.dalvebex.tongzhuogame.ui.relationship.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.relationship.model.FriendLocationItem;

import java.util.List;

/**
 * MVP contract for the friends list. It adds the joined-group count through loadGroupCount.
 */
public interface FriendContract {

    interface View extends MvpView {
        void showGroupCount(int count);


        void showFollowers(List<FriendLocationItem> locationItems);

        void onFriendDeleted(long userId);

        void hideLoading();
    }

    interface RelationshipHelper extends MvpPresenter<View> {
        void loadFriends();

        void loadGroupCount();

        /**
         * The presenter has separate removals for a following and for a follower, while the view
         * has a single onFriendDeleted callback for both.
         */
        void deleteFollowing(long userId);

        void deleteFollower(long userId);
    }
}
