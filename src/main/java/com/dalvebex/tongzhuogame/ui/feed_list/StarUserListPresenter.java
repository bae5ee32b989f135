/*
 * Presenter for a star group's user list: it loads every member uid once, then fetches and shows
 * their profiles in pages of twenty. loadStarUsers resets the paging state and fills uids, then
 * calls loadRecommendUsers for the first page; later calls to loadRecommendUsers fetch the
 * following pages until the view is told the last one has arrived. The follow and unfollow actions
 * share the same view and event bus. After following, they send chat messages and post
 * FollowChangeEvent so other screens can refresh. Every subscription is registered with
 * addSubscription, and most results are dropped when the view is no longer attached.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ApiUser;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.StarUserListPresenterContract;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.StarUserListView;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class StarUserListPresenter extends BasePresenter<StarUserListView> implements StarUserListPresenterContract {

    /**
     * Uids per profile request; also the divisor for pageCount.
     */
    private static final int PAGE_SIZE = 20;

    private final EventBus eventBus;

    private final FeedApi feedApi;
    private final UserInfoApi userInfoApi;
    private final FollowRepo followRepo;
    private final UserRepo userRepo;
    private final ImConversationApi imConversationApi;

    /**
     * One-based index of the next page to fetch; stays at pageCount once the last page is shown.
     */
    private int currentPage = 1;
    private int pageCount;
    /**
     * Full uid list for the current star group; pages are subList views over it.
     */
    private final List<Long> uids;

    @Inject
    StarUserListPresenter(EventBus eventBus, FeedApi feedApi, UserInfoApi userInfoApi, FollowRepo followRepo, UserRepo userRepo, ImConversationApi imConversationApi) {
        this.eventBus = eventBus;
        this.feedApi = feedApi;
        this.userInfoApi = userInfoApi;
        this.followRepo = followRepo;
        this.userRepo = userRepo;
        this.imConversationApi = imConversationApi;
        uids = new ArrayList<>();
    }

    /**
     * Re-fetches the user after a follow; a message that starts a friendship is sent only if the
     * refreshed model is a Friend or reports is_follower, meaning the follow is now mutual. Errors
     * are ignored.
     */
    private void refreshUser(long uid) {
        addSubscription(userRepo.refreshUserInfo(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userInfoModel -> userInfoModel instanceof Friend || userInfoModel.is_follower())
                .subscribe(userInfo -> {
                    imConversationApi.sendFriendshipStart(String.valueOf(uid));
                }, RxUtils.IgnoreErrorProcessor));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadStarUsers(String starGroupId) {
        // Resets paging before the request so a reload never mixes uids from a previous group.
        uids.clear();
        currentPage = 1;
        pageCount = 0;

        addSubscription(feedApi.getFeedStarList(starGroupId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(uidList -> isViewAttached())
                .subscribe(uidList -> {
                    // Long.valueOf makes this remove(Object), dropping the signed-in user's uid; a
                    // plain long would pick remove(int index).
                    uidList.remove(Long.valueOf(AppLike.selfUid()));
                    uids.addAll(uidList);
                    // With no uids left, pageCount stays 0 and nothing is sent to the view.
                    if (uids.size() > 0) {
                        // Ceiling division: 45 uids gives 45 % 20 = 5, so 2 + 1 = 3 pages; 40 uids
                        // gives exactly 2.
                        pageCount = (uids.size() % PAGE_SIZE == 0) ? (uids.size() / PAGE_SIZE) : (uids.size() / PAGE_SIZE + 1);
                        loadRecommendUsers();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadRecommendUsers() {
        // Expects pageCount to be at least 1 and currentPage to be at most pageCount; subList
        // throws outside those bounds. The last page takes the remainder, so with 45 uids page 3
        // is subList(40, 45) and earlier pages are full slices such as subList(20, 40).
        List<Long> tempUids = (currentPage == pageCount) ? uids.subList((currentPage - 1) * PAGE_SIZE, uids.size()) : uids.subList((currentPage - 1) * PAGE_SIZE, currentPage * PAGE_SIZE);

        // Unboxes the slice into the primitive array that multipleUserInfo takes.
        long[] uidArray = new long[tempUids.size()];
        for (int index = 0; index < tempUids.size(); index++) {
            uidArray[index] = tempUids.get(index);
        }

        addSubscription(userInfoApi.multipleUserInfo(uidArray)
                .map(users -> {
                    List<FeedBusinessUser> feedBusinessUserList = new ArrayList<>(users.size());
                    for (ApiUser apiUser : users) {
                        FeedBusinessUser feedBusinessUser = FeedBusinessUser.createFrom(apiUser);
                        String name = userRepo.usernameOrRemark(feedBusinessUser.uid()).toBlocking().first();
                        feedBusinessUser = FeedBusinessUser.updateName(feedBusinessUser, name);
                        feedBusinessUserList.add(feedBusinessUser);
                    }
                    return feedBusinessUserList;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(ignore -> isViewAttached())
                .subscribe(users -> {
                    // The second argument marks the last page. With 3 pages, pages 1 and 2 pass
                    // false and advance currentPage, and page 3 passes true. currentPage is not
                    // advanced there, so another call would show page 3 again.
                    if (currentPage < pageCount) {
                        getView().showUsers(users, false);
                        currentPage++;
                    } else {
                        getView().showUsers(users, true);
                    }

                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void followUserWithTrack(FeedBusinessUser feedBusinessUser, int position, String tag) {
        // The tracking event is sent before the request, whether or not the follow succeeds.
        AppLike.getTrackManager().trackEvent("follow",
                StatisticJsonBuilder.optionalUidReferJson(feedBusinessUser.uid(), "like_list"));
        addSubscription(followRepo
                .addFollowing(feedBusinessUser.uid(), "feed")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    // Only a successful follow sends the greeting, checks for a mutual friendship
                    // and updates the count at position.
                    if (result.isSuccess()) {
                        imConversationApi.sendFollowGreeting(String.valueOf(feedBusinessUser.uid()), feedBusinessUser.username(), tag);
                        refreshUser(feedBusinessUser.uid());
                        getView().showFollowCount(position);
                    }
                    // Posted whenever the view is attached, including when the follow was not
                    // successful.
                    eventBus.post(new FollowChangeEvent(feedBusinessUser.uid()));
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void unfollowUser(FeedBusinessUser feedBusinessUser, int position) {
        addSubscription(followRepo.deleteFollowing(feedBusinessUser.uid())
                .doOnNext(ignore -> {
                    if (feedBusinessUser.is_friend()) {
                        imConversationApi.sendRelationshipEnd(String.valueOf(feedBusinessUser.uid()), "cancel_following");
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(ignore -> isViewAttached())
                .subscribe(ignore -> {
                    // Uses the is_friend value held before the unfollow, so only a broken
                    // friendship posts the event.
                    if (feedBusinessUser.is_friend()) {
                        eventBus.post(new FollowChangeEvent(feedBusinessUser.is_friend(), true, feedBusinessUser.uid()));
                    }
                    getView().showUserCount(position);
                }, RxUtils.IgnoreErrorProcessor));
    }
}
