/*
 * Shows the current user's friends, the count of joined groups, and handles ending a friendship
 * from either side. loadFriends takes friends from FriendRepo, adds locations from ChallengeApi in
 * batches of twenty, sorts them and passes them to the view. deleteFollower and deleteFollowing
 * each chain a follow deletion into a friend deletion, send a relationship-end message through
 * ImConversationApi, and post a FollowChangeEvent. onDeleteFollower consumes such events on the
 * main thread to reload the list or drop one friend. loadGroupCount reports joined groups from two
 * fetches.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.support.annotation.NonNull;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FriendContract;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FriendContract.RelationshipHelper;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;
import com.dalvebex.tongzhuogame.ui.relationship.model.FriendLocationItem;
import com.dalvebex.tongzhuogame.ui.relationship.model.ItemComparator;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class FriendPresenter extends BasePresenter<FriendContract.View> implements RelationshipHelper {

    private final EventBus eventBus;

    private final FriendRepo friendRepo;
    private final FollowRepo followRepo;
    private final ChallengeApi challengeApi;
    private final ItemComparator comparator;
    /**
     * Used both for the relationship-end messages and for fetching joined groups.
     */
    private final ImConversationApi conversationApi;

    @Inject
    public FriendPresenter(EventBus eventBus,
                           FriendRepo friendRepo,
                           FollowRepo followRepo,
                           ChallengeApi challengeApi,
                           ImConversationApi conversationApi) {
        super();
        this.eventBus = eventBus;
        this.friendRepo = friendRepo;
        this.followRepo = followRepo;
        this.challengeApi = challengeApi;
        this.comparator = new ItemComparator();
        this.conversationApi = conversationApi;
    }

    /**
     * Hands the injected bus to BasePresenter; the bus given to the constructor must not be null.
     */
    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void deleteFollower(final long uid) {
        // Tagged with "friends" as the referrer, so removals from this list are told apart from
        // the follower list's "following" tag.
        AppLike.getTrackManager().trackEvent("remove_follower", StatisticJsonBuilder.optionalUidReferJson(uid, "friends"));
        // flatMap starts the friend deletion only after the follower deletion emits, and the
        // friend deletion's result replaces the first one. A failure in either step skips the
        // message and the event.
        addSubscription(followRepo.deleteFollower(uid)
                .flatMap(aBoolean -> friendRepo.deleteFriend(uid))
                .doOnNext(aBoolean -> {
                    // Placed before rxSchedulerHelper, and runs only after both deletions have
                    // emitted.
                    conversationApi.sendRelationshipEnd(String.valueOf(uid), "remove_follower");
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(deleted -> {
                    // The flags are constants here; the value emitted by the deletions is not
                    // used.
                    eventBus.post(new FollowChangeEvent(true, false, true, uid));
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void deleteFollowing(final long uid) {
        // Tagged "unfollow" with the "friends" referrer, recorded before the request is made.
        AppLike.getTrackManager().trackEvent("unfollow", StatisticJsonBuilder.optionalUidReferJson(uid, "friends"));
        // Same chaining as deleteFollower, except that doOnNext comes after rxSchedulerHelper. The
        // message is therefore sent on whatever thread that transformer delivers on, the same
        // thread as the subscriber.
        addSubscription(followRepo.deleteFollowing(uid)
                .flatMap(aBoolean -> friendRepo.deleteFriend(uid))
                .compose(RxUtils.rxSchedulerHelper())
                .doOnNext(aBoolean -> {
                    conversationApi.sendRelationshipEnd(String.valueOf(uid), "cancel_following");
                })
                .subscribe(deleted -> {
                    // Uses the three-argument constructor, so the flags differ from those set by
                    // deleteFollower above.
                    eventBus.post(new FollowChangeEvent(true, true, uid));
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadGroupCount() {
        // concat subscribes to the false fetch, waits for it to complete, then subscribes to the
        // true fetch. Each emitted list updates the view, so two lists of 3 and 5 groups show 3
        // first and then 5. A failure in the first fetch stops the second.
        addSubscription(Observable.concat(conversationApi.fetchJoinedGroups(false), conversationApi.fetchJoinedGroups(true))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(list -> isViewAttached())
                .subscribe(list -> {
                    // A null list is shown as a count of 0 instead of failing on size().
                    if (list != null) {
                        getView().showGroupCount(list.size());
                    } else {
                        getView().showGroupCount(0);
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadFriends() {
        // Same pipeline as the other lists: batched location lookup and sorting inside map. The
        // result is dropped when no view is attached.
        addSubscription(friendRepo.getFriends(true)
                .map(friends -> sortedItems(friends))
                .compose(RxUtils.<List<FriendLocationItem>>rxSchedulerHelper())
                .filter(friends -> isViewAttached())
                .subscribe(friends -> {
                    getView().showFollowers(friends);
                }, throwable -> {
                    // The loading state is cleared only with a view attached, but
                    // NetErrorProcessor always receives the throwable.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFollower(FollowChangeEvent followEvent) {
        // An unfollowable event reloads all friends, while a blocked one removes only that uid
        // from the view. The reload wins when both flags are set.
        if (followEvent.isUnfollowable()) {
            loadFriends();
        } else if (followEvent.isBlocked()) {
            getView().onFriendDeleted(followEvent.getUserId());
        }
    }

    /**
     * Builds items for one batch with a single blocking location request, then pairs each friend
     * with the location carrying the same uid. A missing location gives null, and a duplicate uid
     * keeps the later entry.
     */
    private List<FriendLocationItem> toItems(List<Friend> friends) {
        List<FriendLocationItem> items = new ArrayList<>();
        long[] ids = new long[friends.size()];
        for (int i = 0; i < friends.size(); i++) {
            ids[i] = friends.get(i).uid();
        }
        List<ResultLocation> resultLocations = challengeApi.getLocationInfos(ids).toBlocking().first();
        Map<Long, ResultLocation> map = new HashMap<>();
        for (ResultLocation resultLocation : resultLocations) {
            map.put(resultLocation.uid(), resultLocation);
        }
        for (UserInfoModel model : friends) {
            items.add(FriendLocationItem.create(model, map.get(model.uid())));
        }
        return items;
    }

    // locations are requested for at most 20 users at a time
    private List<FriendLocationItem> sortedItems(List<Friend> friends) {
        // Example: 60 friends give times = ceil(60 / 20) = 3, with ranges 0-20, 20-40 and, as the
        // last batch, 40-60. An empty list gives 0 batches and an empty result.
        int repeat = 20;
        int times = (int) Math.ceil((double) friends.size() / repeat);
        List<FriendLocationItem> items = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            if (i == times - 1) {
                items.addAll(toItems(friends.subList(i * repeat, friends.size())));
            } else {
                items.addAll(toItems(friends.subList(i * repeat, (i + 1) * repeat)));
            }
        }
        // One sort over the merged batches gives a single ordering across all friends.
        Collections.sort(items, comparator);
        return items;
    }
}
