/*
 * Declares the MVP pair for the follower list. The presenter loads followers or deletes one by
 * user id. The view receives the list, hides its loading state and is told which follower id was
 * removed.
 */
package com.dalvebex.tongzhuogame.ui.relationship.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.relationship.model.FriendLocationItem;

import java.util.List;

public interface FollowerContract {

    interface FollowerView extends MvpView {

        void showFollowers(List<FriendLocationItem> followers);

        void hideLoading();

        void onFollowerDeleted(long userId);
    }

    interface FollowerPresenterContract extends MvpPresenter<FollowerView> {

        void loadFollowers();

        void deleteFollower(long userId);
    }
}
