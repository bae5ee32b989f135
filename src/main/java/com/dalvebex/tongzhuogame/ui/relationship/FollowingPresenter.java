/*
 * Shows the users the current user follows and handles unfollowing. loadFollowings takes
 * followings from FollowRepo, adds locations from ChallengeApi in batches of twenty, sorts the
 * items and passes them to the view. deleteFollowing unfollows and removes a friendship if one
 * existed. It then sends a relationship-end message through ImConversationApi and posts a
 * FollowChangeEvent. onDeleteFollower answers such events on the main thread, either reloading the
 * whole list or removing one user from the view.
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
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FollowingContract;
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

@PerActivity
public class FollowingPresenter extends BasePresenter<FollowingContract.View> implements FollowingContract.Presenter {

    private final EventBus eventBus;

    private final FollowRepo followRepo;
    private final FriendRepo friendRepo;
    private final ChallengeApi challengeApi;
    private final ItemComparator comparator;
    /**
     * Used only by deleteFollowing, to send the relationship-end message after an unfollow.
     */
    private final ImConversationApi conversationApi;

    @Inject
    FollowingPresenter(EventBus eventBus,
                       FollowRepo followRepo,
                       FriendRepo friendRepo,
                       ChallengeApi challengeApi,
                       ImConversationApi conversationApi) {
        super();
        this.eventBus = eventBus;
        this.followRepo = followRepo;
        this.friendRepo = friendRepo;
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
    public void deleteFollowing(final long uid) {
        // an unfollowed user who was also a friend loses the friendship too
        addSubscription(followRepo.deleteFollowing(uid)
                .map(deleted -> {
                    // Both calls block inside map, so the friend deletion runs only when the check
                    // has answered true. A failure in either skips the message and the event, and
                    // the error goes to IgnoreErrorProcessor.
                    boolean isFriend = friendRepo.checkFriendship(uid).toBlocking().first();
                    if (isFriend) {
                        friendRepo.deleteFriend(uid).toBlocking().first();
                    }
                    // Says whether the user was a friend; this becomes the first argument of the
                    // FollowChangeEvent below.
                    return isFriend;
                })
                .doOnNext(aBoolean -> {
                    // doOnNext only runs for a value that map produced, so the message is never
                    // sent when the unfollow or the friend handling failed.
                    conversationApi.sendRelationshipEnd(String.valueOf(uid), "cancel_following");
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(deleted -> {
                    // Uses the two-argument event constructor. The flags it sets decide which
                    // branch of onDeleteFollower runs in listening presenters.
                    eventBus.post(new FollowChangeEvent(deleted, uid));
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadFollowings() {
        // Same pipeline as the follower list: batched location lookup and sorting inside map, then
        // the result is dropped when isViewAttached() is false.
        addSubscription(followRepo.getFollowings(true)
                        .map(followings -> sortedItems(followings))
                        .compose(RxUtils.<List<FriendLocationItem>>rxSchedulerHelper())
                        .filter(friendLocationItems -> isViewAttached())
                        .subscribe(friendLocationItems -> {
                            getView().showFollowers(friendLocationItems);
                        }, throwable -> {
                            // The loading state is cleared only with a view attached, but the
                            // throwable always goes to NetErrorProcessor.
                            if (isViewAttached()) {
                                getView().hideLoading();
                            }
                            RxUtils.NetErrorProcessor.call(throwable);
                        })
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFollower(FollowChangeEvent followEvent) {
        // A followable event reloads the whole list from the repository, while a cancelled one
        // only removes that uid from the view. If both flags are set, the reload wins because it
        // is checked first.
        if (followEvent.isFollowable()) {
            loadFollowings();
        } else if (followEvent.isCancelled()) {
            getView().onFollowingDeleted(followEvent.getUserId());
        }
    }

    /**
     * Builds items for one batch. It blocks on a single location request for all the batch's uids
     * and pairs each user with the location that has the same uid. A user without a returned
     * location gets null, and a duplicate uid in the response keeps the later entry.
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
        // Example: 21 followings give times = ceil(21 / 20) = 2, so the ranges are 0-20 and then
        // 20-21 as the last batch. Exactly 40 give 2 batches ending at 40, and 0 give none.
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
        // Sorted once after all batches are merged, so ItemComparator orders the full list.
        Collections.sort(items, comparator);
        return items;
    }
}
