/*
 * Lists the callbacks the user profile screen implements so ProfilePresenter can push user info,
 * gift ranks, tags, relations, games, visitors, family, dress score, impressions, room, CP
 * partner, feeds, follow counts and location. It can also switch the loading, retry, empty and
 * no-network states. Feed pages arrive as an android.util.Pair of an Integer and a String beside
 * the list of FeedInfo items.
 */
package com.dalvebex.tongzhuogame.ui.profile.mvp;

import android.util.Pair;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.FeedsCount;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.user_info.CpUserInfo;
import com.dalvebex.model.user_info.UserFamilyInfo;
import com.dalvebex.model.user_info.UserImpressionInfo;
import com.dalvebex.model.user_info.UserRelationStatus;
import com.dalvebex.model.user_info.UserRelationshipListData;
import com.dalvebex.model.user_info.types.DressScoreData;
import com.dalvebex.model.user_info.types.FollowCountResult;
import com.dalvebex.model.user_info.types.GiftRankData;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.UserTags;
import com.dalvebex.model.visitor.VisitorInfo;

import java.util.List;

public interface ProfileView extends MvpView {

    void hideFeedLoading();

    /**
     * Shares the Pair<Integer, String> shape with showFeedPage; Pair values are read through first
     * and second, and either boxed value may be null.
     */
    void showMoreFeeds(Pair<Integer, String> feedObj, List<FeedInfo> feedInfos);

    void showEmptyFeeds();

    void hideProfileProgress();

    void showNoNetwork();

    void showRetry();

    void hideGiftLoading();

    void showUserInfo(UserInfoModel userInfo);

    void showGiftRank(List<GiftRankData> giftRankDataList);

    void showUserTags(UserTags userTags);

    void showProfileRelation(UserRelationStatus relationStatus);

    void setProfileFollowed(boolean followed);

    void showGameList(List<GameInfo> gameInfo);

    void showVisitorInfo(VisitorInfo visitors);

    void showFamilyInfo(UserFamilyInfo familyInfo);

    void showDressScore(DressScoreData data);

    void showProfileImpressions(List<UserImpressionInfo> userImpressionInfoList);

    void showProfileRoom(RoomInfo roomInfo);

    void showProfileCpUser(CpUserInfo cpUserInfo);

    void showRelationItems(List<UserRelationshipListData> userInfoList);

    void showProfileToast(String toast);

    void showProfileEmpty();

    void showFeedPage(Pair<Integer, String> feedObj, List<FeedInfo> feedInfos);

    void showFeedsCount(FeedsCount count);

    void showFeedItem(FeedInfo feedInfo);

    void showFollowCount(FollowCountResult data);

    /**
     * Takes a boxed Boolean, so callers can pass null; an implementation that unboxes it would
     * then throw a NullPointerException.
     */
    void setProfileVisible(Boolean value);

    void showLocation(ResultLocation location);
}
