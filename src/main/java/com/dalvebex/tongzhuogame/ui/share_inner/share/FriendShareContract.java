/*
 * Pairs the Mosby view and presenter interfaces for sharing a ShareInnerInfo with one friend. The
 * presenter loads friends and a group count and shares by uid. The view receives the friend list,
 * the count, the end of a refresh and the share outcome.
 */
package com.dalvebex.tongzhuogame.ui.share_inner.share;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.ui.relationship.model.FriendLocationItem;

import java.util.List;

public interface FriendShareContract {

    interface FriendShareViewContract extends MvpView {

        void showFriends(List<FriendLocationItem> friendLocationItemList);

        void hideRefreshing();

        void updateGroupCount(int count);

        void onShareSuccess();

        void onShareFail();
    }

    interface FriendSharePresenterContract extends MvpPresenter<FriendShareViewContract> {

        void loadFriends();

        void loadGroupCount();

        void share(ShareInnerInfo info, String uid);
    }
}
