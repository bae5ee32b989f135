/*
 * Declares the MVP pair for the following list. The presenter loads followings or deletes one by
 * user id. The view receives the list, hides its loading state and is told which id was removed.
 */
package com.dalvebex.tongzhuogame.ui.relationship.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.relationship.model.FriendLocationItem;

import java.util.List;

public interface FollowingContract {
    interface View extends MvpView {
        void showFollowers(List<FriendLocationItem> followers);

        void onFollowingDeleted(long userId);

        void hideLoading();
    }

    interface Presenter extends MvpPresenter<View> {
        void loadFollowings();

        void deleteFollowing(long userId);

    }
}
