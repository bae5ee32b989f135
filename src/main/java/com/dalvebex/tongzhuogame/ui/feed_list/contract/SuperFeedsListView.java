/*
 * Declares everything the feed list screen can be told: loading and refresh states, footer states,
 * feeds shown or appended, single feed updates, and likes. It also receives recommended users and
 * rooms, tags, and the profile user with a follow state. Presenters implementing FeedAdapterHost
 * call back into it.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.contract;

import android.util.Pair;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

public interface SuperFeedsListView extends MvpView {

    void showLoading();

    void hideLoading();

    void showRecommendUsers(List<FeedBusinessUser> userInfos);

    /**
     * Two flags decide whether the room list and the feed title are shown alongside the feeds.
     */
    void showFeedList(List<FeedInfo> dataList, boolean showRoomList, boolean showFeedTitle);

    void showFeeds(List<FeedInfo> datas);

    void appendFeeds(List<FeedInfo> datas);

    void updateFeed(int pos, FeedInfo feed);

    void onFeedLiked(FeedInfo feedInfo);

    /**
     * A page of feeds arrives with an Integer and String pair; this interface does not fix what
     * the pair holds.
     */
    void showFeedPage(Pair<Integer, String> result, List<FeedInfo> feeds);

    void appendFeedPage(Pair<Integer, String> result, List<FeedInfo> feeds);

    void onRefreshComplete();

    void showRoomFeeds(RoomInfo room, ArrayList<RoomSummary> roomCategories);

    void showRefreshing();

    /**
     * The footer has three end states: load end, no more, or hidden.
     */
    void showLoadEnd();

    void showNoMore();

    void hideFooter();

    void onError();

    void showTags(List<TagInfo> tags);

    void showUser(UserInfoModel userInfo);

    void setFollowing(boolean follow);

    void showTag(TagInfo tag);

    void showTagCount(int count);
}
