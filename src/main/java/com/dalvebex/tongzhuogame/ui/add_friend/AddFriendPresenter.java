/*
 * Builds the add-friend list shown by an AddFriendViewContract and handles follow and unfollow
 * actions from it. loadFollowers is the entry point: it resets pendingFriends to the user's
 * followers. While fewer than PAGE_SIZE items are collected, it tops the set up from address-book
 * contacts page by page and then from recommended users, or goes straight to recommended users
 * when contacts may not be loaded. Every loader adds to the shared pendingFriends set and ends in
 * showFriendPage, or in showLoadedOrEmpty on error, which hands the view at most the first
 * PAGE_SIZE items. followUser and deleteFollower call FollowRepo and post a FollowChangeEvent on
 * the EventBus.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.PinyinUtils;
import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.contact.ContactRepo;
import com.dalvebex.model.contact.types.ContactUser;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.RecommendedUser;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Following;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.AddFriendPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.AddFriendViewContract;
import com.dalvebex.tongzhuogame.ui.add_friend.item.AddFriendItem;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFriendPresenter extends BasePresenter<AddFriendViewContract> implements AddFriendPresenterContract {

    /**
     * Target size of one page: loaders keep fetching until the set holds at least this many items,
     * and showFriendPage never passes more than this to the view.
     */
    private static final int PAGE_SIZE = 50;
    private final EventBus eventBus;
    /**
     * Next address-book page to request. It is overwritten with the page number returned by each
     * load, and a value of 0 or below makes loadNextPage switch to recommended users.
     */
    private int currentPage = 1;
    /**
     * Shared by all loaders. The LinkedHashSet keeps the order items were added (followers, then
     * contacts, then recommendations) and skips any item it already holds by equals.
     */
    private Set<AddFriendItem> pendingFriends = new LinkedHashSet<>();
    private final FollowRepo followRepo;
    private final FriendRepo friendRepo;
    private final UserRepo userRepo;
    private final ContactRepo contactRepo;
    private final ChallengeApi challengeApi;
    private final ImConversationApi imConversationApi;

    @Inject
    public AddFriendPresenter(EventBus eventBus, FollowRepo followRepo, FriendRepo friendRepo,
                              ImConversationApi imConversationApi, UserRepo userRepo, ContactRepo contactRepo, ChallengeApi challengeApi) {
        this.eventBus = eventBus;
        this.followRepo = followRepo;
        this.friendRepo = friendRepo;
        this.imConversationApi = imConversationApi;
        this.userRepo = userRepo;
        this.contactRepo = contactRepo;
        this.challengeApi = challengeApi;
    }

    /**
     * Fetches one page of 10 address-book contacts and keeps only those the user does not already
     * follow, each labelled with usernameOrRemark.
     */
    private void loadAddressBookFriends() {
        addSubscription(contactRepo.addressBookFriends(AppLike.selfUid(), currentPage, 10)
                .map(result -> {
                    List<AddFriendItem> list = new ArrayList<>();
                    List<ContactUser> contactUserList = result.first;
                    // A null contact list yields an empty batch but still carries the next page
                    // number, so paging goes on.
                    if (contactUserList == null) {
                        return Pair.create(list, result.second);
                    }
                    for (ContactUser cu : contactUserList) {
                        // Blocking lookups run per contact inside map, so a page of 10 can cost up
                        // to 20 synchronous repository calls on the mapping thread.
                        boolean exists = followRepo.checkFollowing(cu.friend_uid()).toBlocking().first();
                        if (!exists) {
                            String username = userRepo.usernameOrRemark(cu.friend_uid()).toBlocking().first();
                            list.add(new AddFriendItem(false, Following.createFromContact(cu, username)));
                        }
                    }
                    return Pair.create(list, result.second);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(pair -> {
                    // Example: 30 items pending and this page adds 8, giving 38 < 50, so
                    // loadNextPage requests page pair.second. Once a page pushes the count to 50
                    // or more, the page is shown and paging stops.
                    pendingFriends.addAll(pair.first);
                    currentPage = pair.second;
                    if (pendingFriends.size() >= PAGE_SIZE) {
                        showFriendPage();
                    } else {
                        loadNextPage();
                    }
                }, throwable -> showLoadedOrEmpty())

        );
    }

    /**
     * Location is read only when the SETTING_LOCATION preference is on; otherwise city, lat and
     * lng stay null and the request carries no location.
     */
    private void loadRecommendedUsers() {
        Float lat = null;
        Float lng = null;
        String city = null;
        if (PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
            city = PreferenceUtils.getString("LOCATION_CITY", "");
            // The city is sent converted to pinyin, and a whitespace-only result is sent as null.
            city = PinyinUtils.toPinyin(city);
            if (!TextUtils.isEmpty(city) && TextUtils.isEmpty(city.trim())) {
                city = null;
            }
            // Coordinates come from the cached self info and stay null when it has no latest
            // location.
            if (AppLike.selfInfo().latest_location() != null) {
                lat = AppLike.selfInfo().latest_location().lat();
                lng = AppLike.selfInfo().latest_location().lon();
            }
        }
        addSubscription(challengeApi.getRecommendedUsers(city, lat, lng)
                .map(userList -> {
                    List<AddFriendItem> list = new ArrayList<>();
                    for (RecommendedUser userInfo : userList) {
                        boolean exists = followRepo.checkFollowing(userInfo.uid()).toBlocking().first();
                        if (!exists) {
                            // Each recommended user not yet followed is added, with the user's own
                            // remark swapped in when one is set.
                            String userRemark = userRepo.userRemark(userInfo.uid()).toBlocking().first();
                            if (!TextUtils.isEmpty(userRemark)) {
                                userInfo = RecommendedUser.createWithRemark(userRemark, userInfo);
                            }
                            list.add(new AddFriendItem(false, Following.createFromRecommend(userInfo)));
                        }
                    }
                    return list;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(friends -> {
                    // Recommendations are the last source, so the page is shown whatever the
                    // count, even below PAGE_SIZE.
                    pendingFriends.addAll(friends);
                    showFriendPage();
                }, throwable -> showLoadedOrEmpty())
        );
    }

    /**
     * Error fallback shared by the loaders: shows whatever has been collected so far, or the empty
     * view when nothing has.
     */
    private void showLoadedOrEmpty() {
        if (!isViewAttached()) {
            return;
        }
        if (pendingFriends.size() > 0) {
            showFriendPage();
        } else {
            getView().showEmptyView();
        }
    }

    private void showFriendPage() {
        if (!isViewAttached()) {
            return;
        }
        // Copies the set in insertion order and truncates it, so 73 pending items show items 1 to
        // 50. The set is not drained, so a later call shows the same head again.
        List<AddFriendItem> page = new ArrayList<>(pendingFriends);
        if (page.size() > PAGE_SIZE) {
            page = page.subList(0, PAGE_SIZE);
        }
        getView().showFriends(page);
    }

    /**
     * Uploads the address book only when the server reports it has not been uploaded, then waits 2
     * seconds before loading contacts.
     */
    private void uploadAddressBookThenLoad() {
        addSubscription(contactRepo.checkAddressBook()
                .flatMap(result -> {
                    if (result.isHas_uploaded()) {
                        return Observable.just(true);
                    } else {
                        return contactRepo.uploadAddressBook().delay(2, TimeUnit.SECONDS);
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(uploaded -> {
                    // A true result restarts contact paging at page 1. False shows only what is
                    // already pending.
                    if (uploaded) {
                        currentPage = 1;
                        loadAddressBookFriends();
                    } else {
                        showFriendPage();
                    }
                }, throwable -> showLoadedOrEmpty())
        );
    }

    /**
     * canLoadContacts picks the contact path, which can later fall through to recommendations;
     * otherwise recommendations are loaded directly.
     */
    private void loadFriendsFromSource(boolean canLoadContacts) {
        if (canLoadContacts) {
            uploadAddressBookThenLoad();
        } else {
            loadRecommendedUsers();
        }
    }

    /**
     * Called while fewer than PAGE_SIZE items are pending. It continues contact paging while
     * currentPage is positive and falls back to recommended users otherwise.
     */
    private void loadNextPage() {
        if (currentPage > 0) {
            loadAddressBookFriends();
        } else {
            loadRecommendedUsers();
        }
    }

    /**
     * Reloads uid's info and sends the friendship-start message only when the refreshed user is a
     * Friend or is_follower() is true; errors are ignored.
     */
    private void refreshUser(long uid) {
        addSubscription(userRepo.refreshUserInfo(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(user -> user instanceof Friend || user.is_follower())
                .subscribe(u -> {
                    imConversationApi.sendFriendshipStart(String.valueOf(uid));
                }, RxUtils.IgnoreErrorProcessor)
        );
    }

    /**
     * Uploads the address book, waits 2 seconds, then asks for the contact count and passes it to
     * the view. The upload runs on io, the delay on computation and the count request on io, and
     * the result arrives on the main thread. A false upload result ends the chain with no view
     * call.
     */
    @Override
    public void uploadAddressBookAndCountContacts() {
        addSubscription(contactRepo.uploadAddressBook()
                // only count contacts once the upload succeeded
                .filter(uploaded -> uploaded)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .delay(2, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .flatMap(uploadResult -> contactRepo.addressBookCount())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(b -> isViewAttached())
                .subscribe(countResult -> getView().showCount(countResult.getCount()), throwable -> {
                    // On failure the error goes to NetErrorProcessor first, then the view's
                    // onFriendsLoaded is called.
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().onFriendsLoaded();
                })
        );
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Tracks the apply_contacts_permission event for every check result, before the filters. The
     * view's loading state is shown only when the address book has not been uploaded yet, and
     * errors go to NetErrorProcessor.
     */
    @Override
    public void checkAddressBook() {
        addSubscription(contactRepo.checkAddressBook()
                .doOnNext(b -> AppLike.getTrackManager().trackEvent("apply_contacts_permission"))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .filter(result -> !result.isHas_uploaded())
                .subscribe(result -> getView().showLoading(), RxUtils.NetErrorProcessor)

        );
    }

    /**
     * Unfollows uid and, if the user was also a friend, deletes the friendship too. It then posts
     * a FollowChangeEvent carrying whether a friendship existed; errors are ignored.
     */
    @Override
    public void deleteFollower(long uid) {
        AppLike.getTrackManager().trackEvent("unfollow", StatisticJsonBuilder.uidReferJson(uid, "interested"));
        addSubscription(followRepo.deleteFollower(uid)
                .map(b -> {
                    // Both calls block inside map, so the friendship is removed before the event
                    // below is posted.
                    boolean isFriend = friendRepo.checkFriendship(uid).toBlocking().first();
                    if (isFriend) {
                        friendRepo.deleteFriend(uid).toBlocking().first();
                    }
                    return isFriend;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(isFriend -> {
                    eventBus.post(new FollowChangeEvent(isFriend, false, true, uid));
                }, RxUtils.IgnoreErrorProcessor)
        );
    }

    /**
     * Entry point that resets the list: followers become items, and if there are fewer than
     * PAGE_SIZE of them the rest comes from loadFriendsFromSource(loadContacts).
     */
    @Override
    public void loadFollowers(boolean loadContacts) {
        addSubscription(followRepo.getFollowersMaybe()
                .map(following -> {
                    List<AddFriendItem> list = new ArrayList<>();
                    for (Following follower : following) {
                        list.add(new AddFriendItem(false, follower));
                    }
                    return list;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(following -> {
                    // Clearing first drops items from any earlier load, so repeated calls do not
                    // pile up duplicates or stale entries.
                    pendingFriends.clear();
                    pendingFriends.addAll(following);
                    if (pendingFriends.size() >= PAGE_SIZE) {
                        showFriendPage();
                    } else {
                        loadFriendsFromSource(loadContacts);
                    }
                }, throwable -> {
                    showLoadedOrEmpty();
                }));
    }

    /**
     * Follows uid with the "interested" source. On success it sends a follow greeting and calls
     * refreshUser to check for a friendship.
     */
    @Override
    public void followUser(long uid, int position, String followType) {
        AppLike.getTrackManager().trackEvent("follow", StatisticJsonBuilder.uidReferJson(uid, "interested"));
        addSubscription(followRepo.addFollowing(uid, "interested")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        imConversationApi.sendFollowGreeting(String.valueOf(uid), followType, "interested");
                        refreshUser(uid);
                    }
                    // The view and the EventBus are updated even when isSuccess() is false; the
                    // flag tells the view which state to show.
                    getView().updateFollowState(uid, result.isSuccess(), position);
                    eventBus.post(new FollowChangeEvent(uid));
                }, throwable -> {
                    // The error path bypasses the isViewAttached filter above, so the view is
                    // checked here before the item is reset to not followed.
                    if (isViewAttached()) {
                        getView().updateFollowState(uid, false, position);
                    }
                    RxUtils.NetErrorProcessor.call(throwable);
                })
        );
    }
}
