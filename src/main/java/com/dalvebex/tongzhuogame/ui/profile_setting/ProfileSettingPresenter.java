/*
 * Handles the actions of a profile settings screen shown for another user: blocking and unblocking
 * message notifications, loading that user's settings, and removing a follower or a followed user.
 * Each action builds an Rx chain and registers it with addSubscription from BasePresenter. The
 * chain makes the server or repository call, runs local IM and database side effects in map or
 * doOnNext steps, and then applies RxUtils.rxSchedulerHelper. Block, unblock and settings results
 * reach the view only while it is attached. The two follow removals report by posting a
 * FollowChangeEvent on the shared EventBus instead.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.ProfileSettingPresenterContract;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.ProfileSettingView;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class ProfileSettingPresenter extends BasePresenter<ProfileSettingView> implements
        ProfileSettingPresenterContract {

    /**
     * Returned from getEventBus and also used directly by the follow removal methods to post
     * FollowChangeEvent.
     */
    private final EventBus eventBus;

    private final SelfInfoApi selfInfoApi;

    private final FriendRepo friendRepo;

    private final BlacklistsApi blacklistsApi;

    /**
     * In the shown methods it is used only to read the string resource for the notice added after
     * a block.
     */
    private final Context context;

    /**
     * User ids are converted with String.valueOf before every call on this API, because it takes
     * ids as strings.
     */
    private final ImConversationApi imProvider;
    private final FollowRepo followRepo;


    @Inject
    ProfileSettingPresenter(Context context, EventBus eventBus, SelfInfoApi selfInfoApi, FriendRepo friendRepo, BlacklistsApi blacklistsApi, ImConversationApi imProvider, FollowRepo followRepo) {
        this.eventBus = eventBus;
        this.selfInfoApi = selfInfoApi;
        this.friendRepo = friendRepo;
        this.blacklistsApi = blacklistsApi;
        this.imProvider = imProvider;
        this.followRepo = followRepo;
        this.context = context;
    }


    @Override
    public void unblockUser(long userId) {
        // The local IM unblock in doOnNext runs only when the server call emits. The filter then
        // drops the result if the view has detached, so showBlocked(false) never reaches a missing
        // view.
        addSubscription(blacklistsApi
                .deleteUserMsgNotificationBlock(userId)
                .doOnNext(ignoreValue -> {
                    imProvider.unblockUser(String.valueOf(userId));
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(ignoreValue -> isViewAttached())
                .subscribe(ignoreValue -> getView().showBlocked(false), throwable -> {
                    // Errors pass around filter, so the error handler checks attachment itself
                    // before calling onBlockFailed.
                    if (isViewAttached()) {
                        getView().onBlockFailed();
                    }
                }));
    }

    @Override
    public void loadUserSetting(long toUId) {
        // A failure goes to RxUtils.IgnoreErrorProcessor, so the view receives nothing and keeps
        // its current state. A success reaches showUserSetting only while the view is attached.
        addSubscription(
                selfInfoApi.getUserSetting(toUId)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(ignoreValue -> isViewAttached())
                        .subscribe(userSetting -> {
                            getView().showUserSetting(userSetting);
                        }, RxUtils.IgnoreErrorProcessor)
        );
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void blockUser(final long userId) {
        // The two doOnNext steps run in order for each emission: first the IM block, then the
        // follow list removals, the relationship-end message and the notice. An exception thrown
        // in either step also ends in onBlockFailed, even though the server call has already
        // returned.
        addSubscription(blacklistsApi
                .blockUserMsgNotification(userId)
                .doOnNext(ignoreValue -> {
                    // All local IM and follow cleanup here runs only after the block request
                    // returns. A failed request changes nothing locally and reaches onBlockFailed.
                    imProvider.blockUser(String.valueOf(userId));
                })
                .doOnNext(ignoreValue -> {
                    followRepo.deleteLocalFollowing(userId);
                    followRepo.deleteFollower(userId);
                    // The relationship-end message carries the reason string "block". The notice
                    // text comes from R.string.add_to_black_list_tips, read through the injected
                    // Context.
                    imProvider.sendRelationshipEnd(String.valueOf(userId), "block");
                    imProvider.addUnreadNoticeMessage(String.valueOf(userId), context.getResources().getString(R.string.add_to_black_list_tips));
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(ignoreValue -> isViewAttached())
                .subscribe(ignoreValue -> {
                    getView().showBlocked(true);
                }, throwable -> {
                            if (isViewAttached()) {
                                getView().onBlockFailed();
                            }
                        }
                ));
    }

    @Override
    public void deleteFollower(final long userId) {
        // No isViewAttached filter is needed here, because the result only posts an event and
        // never touches the view.
        addSubscription(followRepo.deleteFollower(userId)
                .map(ignoreValue -> {
                    // Both calls block the current thread until their observables emit. An empty
                    // observable makes first() throw, and that error goes to IgnoreErrorProcessor,
                    // so no event is posted.
                    boolean isFriend = friendRepo.checkFriendship(userId).toBlocking().first();
                    if (isFriend) {
                        friendRepo.deleteFriend(userId).toBlocking().first();
                    }
                    // The emitted flag records whether a friendship was also removed. For example,
                    // if checkFriendship yields true, deleteFriend runs first and the event is
                    // built with isFriend = true; if it yields false, the event carries false and
                    // no friend is deleted.
                    return isFriend;
                })
                .doOnNext(ignoreValue -> {
                    imProvider.sendRelationshipEnd(String.valueOf(userId), "remove_follower");
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(isFriend -> eventBus.post(new FollowChangeEvent(isFriend, false, true, userId)), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void deleteFollowing(final long userId) {
        // Follows the same steps as deleteFollower, but it starts from followRepo.deleteFollowing,
        // sends the reason "cancel_following", and builds the event with the three-argument
        // constructor.
        addSubscription(followRepo.deleteFollowing(userId)
                .map(ignoreValue -> {
                    boolean isFriend = friendRepo.checkFriendship(userId).toBlocking().first();
                    if (isFriend) {
                        friendRepo.deleteFriend(userId).toBlocking().first();
                    }
                    return isFriend;
                })
                .doOnNext(ignoreValue -> {
                    imProvider.sendRelationshipEnd(String.valueOf(userId), "cancel_following");
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(isFriend -> eventBus.post(new FollowChangeEvent(isFriend, true, userId)), RxUtils.IgnoreErrorProcessor));
    }

}
