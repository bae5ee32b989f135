package com.dalvebex.tongzhuogame.ui.add_friend;

import android.support.annotation.NonNull;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.SearchFriendPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.SearchFriendViewContract;
import com.dalvebex.tongzhuogame.ui.add_friend.item.SearchFriendItem;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;

import app.chat.call.ImConversationApi;

import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Looks up one user by name and follows them, keeping the row's follow state and the unread state
 * in sync.
 */
public class SearchFriendPresenter extends BasePresenter<SearchFriendViewContract> implements SearchFriendPresenterContract {
    private final FollowRepo followRepo;
    private final FriendRepo friendRepo;
    private final UserRepo userRepo;
    private final EventBus eventBus;
    private final ImConversationApi imConversationApi;

    @Inject
    public SearchFriendPresenter(EventBus eventBus, UserRepo userRepo, FollowRepo followRepo, FriendRepo friendRepo,
                                 ImConversationApi imConversationApi) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.followRepo = followRepo;
        this.friendRepo = friendRepo;
        this.imConversationApi = imConversationApi;
    }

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

    @Override
    public void searchUsers(String username) {
        addSubscription(userRepo.searchUser(username)
                .map(userInfoModel -> {
                    boolean isFollowing = followRepo.checkFollowing(userInfoModel.uid()).toBlocking().first();
                    return Collections.singletonList(new SearchFriendItem(isFollowing, userInfoModel));
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(users -> {
                    getView().showUsers(users);
                }, throwable -> {
                    // Errors are logged even after the view is detached; the view is notified only
                    // while attached.
                    Timber.d(throwable.toString(), new Object[0]);
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }));
    }

    @Override
    public void followSearchUser(int position, UserInfoModel userInfoModel, String followType) {
        AppLike.getTrackManager().trackEvent("follow", StatisticJsonBuilder.uidReferJson(userInfoModel.uid(), followType));
        addSubscription(followRepo
                .addFollowing(userInfoModel.uid(), followType)
                .map(result -> new SearchFriendItem(result.isSuccess(), userInfoModel))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(result -> {
                    // Clears tags and refreshes the user only when following took effect; the view
                    // and event bus are told either way.
                    if (result.isSelected()) {
                        imConversationApi.sendFollowGreeting(String.valueOf(userInfoModel.uid()),
                                userInfoModel.username(), followType);
                        refreshUser(userInfoModel.uid());
                    }
                    getView().showUserInfo(position, result);
                    eventBus.post(new FollowChangeEvent(userInfoModel.uid()));
                }, throwable -> {
                    // Network error handling runs only while the view is attached.
                    if (isViewAttached()) {
                        getView().showLoading();
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }
}
