/*
 * Loads and pages the user's address-book contacts for a ContactsFriendsViewContract and follows
 * contacts from that list. uploadAddressBookThenLoad starts the flow: it uploads the address book
 * when the server says it has not been uploaded, waits, resets to page 1 and loads the first page.
 * loadNextPage then keeps requesting pages until the returned page number drops to 0 or below.
 * followContact follows one contact, saves the contact's name as a remark and posts a
 * FollowChangeEvent.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.support.annotation.NonNull;
import android.util.Pair;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.contact.ContactRepo;
import com.dalvebex.model.contact.types.ContactUser;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.ContactsFriendsPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.ContactsFriendsViewContract;
import com.dalvebex.tongzhuogame.ui.add_friend.item.ContactFriendItem;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * currentPage is the only mutable state, shared by the upload flow, paging and the page-1 test in
 * loadAddressBookFriends.
 */
@PerActivity
public class ContactsFriendsPresenter extends BasePresenter<ContactsFriendsViewContract> implements ContactsFriendsPresenterContract {
    private final EventBus eventBus;
    private final ContactRepo contactRepo;
    private final UserRepo userRepo;
    private final FollowRepo followRepo;
    /**
     * Page to request next; 1 marks the first page, and it is replaced by the number returned with
     * each page.
     */
    private int currentPage = 1;
    private final ImConversationApi imConversationApi;

    @Inject
    ContactsFriendsPresenter(EventBus eventBus, ContactRepo contactRepo, UserRepo userRepo, FollowRepo followRepo,
                             ImConversationApi imConversationApi) {
        this.eventBus = eventBus;
        this.contactRepo = contactRepo;
        this.userRepo = userRepo;
        this.followRepo = followRepo;
        this.imConversationApi = imConversationApi;
    }

    /**
     * Requests 10 contacts for currentPage. Already-followed contacts are kept, each tagged with
     * its follow state.
     */
    private void loadAddressBookFriends() {
        addSubscription(contactRepo.addressBookFriends(AppLike.selfUid(), currentPage, 10)
                .map(pair -> {
                    List<ContactFriendItem> friends = new ArrayList<>();
                    for (ContactUser cu : pair.first) {
                        // One blocking follow lookup per contact, done inside map before results
                        // reach the main thread.
                        boolean isFollowing = followRepo.checkFollowing(cu.friend_uid()).toBlocking().first();
                        friends.add(new ContactFriendItem(isFollowing, cu));
                    }
                    return Pair.create(friends, pair.second);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(r -> isViewAttached())
                .subscribe(pair -> {
                    // The test runs before currentPage is updated, so page 1 goes to showContacts
                    // and every later page to showSearchResults.
                    if (currentPage == 1) {
                        getView().showContacts(pair.first);
                    } else {
                        getView().showSearchResults(pair.first);
                    }
                    currentPage = pair.second;
                }, RxUtils.NetErrorProcessor)
        );
    }

    /**
     * Saves remark for toUid under the current user; the result is discarded and errors are
     * ignored.
     */
    private void updateContactRemark(String remark, long toUid) {
        addSubscription(userRepo.updateUserRemark(AppLike.selfUid(), toUid, remark)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor)
        );
    }

    /**
     * Reloads uid's info and sends the friendship-start message only when the user is a Friend or
     * is_follower() is true; errors are ignored.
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

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Follows uid with the given followType and wraps the outcome in a ContactFriendItem whose
     * selected flag is the success result.
     */
    @Override
    public void followContact(long uid, String followType, ContactUser contactUser, int position) {
        AppLike.getTrackManager().trackEvent("follow", StatisticJsonBuilder.uidReferJson(uid, followType));
        addSubscription(followRepo.addFollowing(uid, followType)
                .map(result -> new ContactFriendItem(result.isSuccess(), contactUser))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(result -> {
                    // The remark is saved after every follow response, success or not, while the
                    // greeting and refreshUser run only on success.
                    updateContactRemark(contactUser.contact_name(), uid);
                    if (result.isSelected()) {
                        imConversationApi.sendFollowGreeting(String.valueOf(uid), contactUser.contact_name(), followType);
                        refreshUser(uid);
                    }
                    getView().updateContactItem(result, position);
                    eventBus.post(new FollowChangeEvent(uid));
                }, throwable -> {
                    // Error path: shows the empty view, then reports the error through
                    // NetErrorProcessor.
                    getView().showEmptyView();
                    RxUtils.NetErrorProcessor.call(throwable);
                })
        );
    }

    /**
     * Skips the upload when the server says it is already done. Otherwise it uploads and waits 2
     * seconds before loading, so the contact list is requested after the upload.
     */
    @Override
    public void uploadAddressBookThenLoad() {

        addSubscription(contactRepo.checkAddressBook()
                .flatMap(result -> {
                    if (result.isHas_uploaded()) {
                        return Observable.just(true);
                    }
                    return contactRepo.uploadAddressBook().delay(2, TimeUnit.SECONDS);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(uploaded -> {
                    // True restarts paging at page 1; false leaves the view in its loading state.
                    if (uploaded) {
                        currentPage = 1;
                        loadAddressBookFriends();
                    } else {
                        getView().showLoading();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Stops paging once currentPage is 0 or below, and hides the loading indicator only if a view
     * is attached.
     */
    @Override
    public void loadNextPage() {
        if (currentPage > 0) {
            loadAddressBookFriends();
        } else if (isViewAttached()) {
            getView().hideLoading();
        }
    }
}
