/*
 * Declares the presenter for a list of star or recommended users, bound to a StarUserListView,
 * with loading by star group id and follow or unfollow actions.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.user_info.types.FeedBusinessUser;

public interface StarUserListPresenterContract extends MvpPresenter<StarUserListView> {
    void loadRecommendUsers();

    void loadStarUsers(String starGroupId);

    void followUserWithTrack(FeedBusinessUser item, int type, String isFrom);

    void unfollowUser(FeedBusinessUser item, int position);
}
