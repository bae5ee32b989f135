/*
 * Shows the users who follow the current user and handles removing one of them. loadFollowers
 * takes the followers from FollowRepo and fetches their locations from ChallengeApi in batches of
 * twenty. It then sorts the merged items with ItemComparator and hands them to the view.
 * deleteFollower removes the follower, also deletes a friendship if one existed, and posts a
 * FollowChangeEvent on the shared EventBus. onDeleteFollower receives such events on the main
 * thread and tells the view which user to drop. Every Rx chain is registered through
 * addSubscription from BasePresenter.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.types.Following;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FollowerContract.FollowerPresenterContract;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FollowerContract.FollowerView;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;
import com.dalvebex.tongzhuogame.ui.relationship.model.FriendLocationItem;
import com.dalvebex.tongzhuogame.ui.relationship.model.ItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PerActivity
public class FollowerPresenter extends BasePresenter<FollowerView> implements FollowerPresenterContract {

    private final EventBus eventBus;

    private final FollowRepo followRepo;
    private final FriendRepo friendRepo;
    private final ChallengeApi challengeApi;
    /**
     * A single comparator is created with the presenter and reused by every sort in sortedItems.
     */
    private final ItemComparator comparator;

    @Inject
    FollowerPresenter(EventBus eventBus,
                      FollowRepo followRepo,
                      FriendRepo friendRepo,
                      ChallengeApi challengeApi) {
        super();
        this.eventBus = eventBus;
        this.followRepo = followRepo;
        this.friendRepo = friendRepo;
        this.challengeApi = challengeApi;
        this.comparator = new ItemComparator();
    }

    /**
     * Hands the injected bus to BasePresenter; the method is marked non-null, so the bus given to
     * the constructor must not be null.
     */
    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void deleteFollower(final long uid) {
        // The tracking event is recorded before the request starts, so it is logged even when the
        // deletion later fails.
        AppLike.getTrackManager().trackEvent("remove_follower", StatisticJsonBuilder.optionalUidReferJson(uid, "following"));
        // a removed follower who was also a friend loses the friendship too
        addSubscription(followRepo.deleteFollower(uid)
                .map(deleted -> {
                    // The friendship check and the friend deletion both block inside map, so they
                    // run one after the other within the chain. An error in either ends the chain
                    // in IgnoreErrorProcessor, and no event is posted.
                    boolean isFriend = friendRepo.checkFriendship(uid).toBlocking().first();
                    if (isFriend) {
                        friendRepo.deleteFriend(uid).toBlocking().first();
                    }
                    // The value passed on says whether a friendship existed, not whether the
                    // follower deletion succeeded. It becomes the first argument of the event
                    // posted below.
                    return isFriend;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(deleted -> {
                    // Posting on the bus instead of calling the view lets every subscriber react,
                    // including onDeleteFollower in this presenter.
                    eventBus.post(new FollowChangeEvent(deleted, false, true, uid));
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadFollowers() {
        // sortedItems runs inside map, so its blocking location requests happen inside the Rx
        // chain. The filter then drops the result whenever isViewAttached() is false, so
        // showFollowers is only reached with a view attached.
        addSubscription(followRepo.getFollowers()
                .map(followings -> sortedItems(followings))
                .compose(RxUtils.<List<FriendLocationItem>>rxSchedulerHelper())
                .filter(friendLocationItems -> isViewAttached())
                .subscribe(friendLocationItems -> {
                    getView().showFollowers(friendLocationItems);
                }, throwable -> {
                    // On error, the loading state is cleared only while a view is attached, but
                    // the throwable always goes to NetErrorProcessor.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFollower(FollowChangeEvent followEvent) {
        // Only events that report a removed follower reach the view; this presenter ignores every
        // other FollowChangeEvent.
        if (followEvent.isRemovedFollower()) {
            getView().onFollowerDeleted(followEvent.getUserId());
        }
    }

    /**
     * Builds items for one batch. It collects the batch's uids, blocks on one location request,
     * indexes the returned locations by uid, and pairs each user with its location in input order.
     * A user with no returned location is paired with null. If two locations share a uid, the
     * later one wins.
     */
    private List<FriendLocationItem> toItems(List<Following> followings) {
        List<FriendLocationItem> items = new ArrayList<>();
        long[] ids = new long[followings.size()];
        for (int i = 0; i < followings.size(); i++) {
            ids[i] = followings.get(i).uid();
        }
        List<ResultLocation> resultLocations = challengeApi.getLocationInfos(ids).toBlocking().first();
        Map<Long, ResultLocation> map = new HashMap<>();
        for (ResultLocation resultLocation : resultLocations) {
            map.put(resultLocation.uid(), resultLocation);
        }
        for (UserInfoModel model : followings) {
            items.add(FriendLocationItem.create(model, map.get(model.uid())));
        }
        return items;
    }

    // locations are requested for at most 20 users at a time
    private List<FriendLocationItem> sortedItems(List<Following> followings) {
        // Example: 45 followers give times = ceil(45 / 20) = 3 batches with ranges 0-20, 20-40 and
        // 40-45, the last taking the remainder. An empty list gives times = 0, so no location
        // request is made and the result is empty.
        int repeat = 20;
        int times = (int) Math.ceil((double) followings.size() / repeat);
        List<FriendLocationItem> items = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            if (i == times - 1) {
                items.addAll(toItems(followings.subList(i * repeat, followings.size())));
            } else {
                items.addAll(toItems(followings.subList(i * repeat, (i + 1) * repeat)));
            }
        }
        // The sort runs once after all batches are merged, so the order spans the whole list
        // rather than each batch.
        Collections.sort(items, comparator);
        return items;
    }
}
