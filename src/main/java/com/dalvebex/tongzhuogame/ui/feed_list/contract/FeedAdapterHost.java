/*
 * Declares the presenter side of the feed list screen under Mosby MVP, typed to SuperFeedsListView
 * as its view. Its calls load feeds by pivot id, tag, user, type or search URL, and load
 * recommended users and rooms. Others follow users, like feeds and publish a video feed.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.game_live.types.RoomSummary;

import java.util.ArrayList;

public interface FeedAdapterHost extends MvpPresenter<SuperFeedsListView> {
    void loadRecommendUsers();

    void refreshRecommend();

    void loadFollowingUser(long followingPage);

    void loadUserFeeds(long userId, String username);

    void loadFeedById(long pivotFeedId);

    void getSuperFeeds(int pivotFeedId);

    void getFollowingRecommendFeeds();

    void getFollowingFeeds(long followPivotFeedId, String type);

    void getTagFeeds(long reqFeedId);

    void getFeeds(long reqFeedId, String type);

    void refreshFeeds();

    void searchFeeds(String reqUrl);

    void getRecommendRooms();

    /**
     * The room list is taken as an ArrayList, the same type that SuperFeedsListView.showRoomFeeds
     * receives.
     */
    void createRoomFeed(String unique_id, ArrayList<RoomSummary> roominfo);

    void followUser(FeedInfo followUser, boolean isStarUser, long userId, String type);

    void likeFeed(FeedInfo feedInfo);

    /**
     * Publishing takes the video id, the local file path, a thumbnail and a length in seconds as
     * an int.
     */
    void publishFeed(long videoId, String filePath, String thumb, int second);

    void release();
}
