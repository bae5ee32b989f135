/*
 * Drives a GameInviteView for actions involving another user: loading that user's profile and
 * location, reading a collaboration result, and sending or accepting friend requests. Each request
 * is an Rx chain registered with addSubscription, and results reach the view only while one is
 * attached. The friend-request flows chain the request with a profile refresh, so the view
 * receives the updated relationship. In those flows, a friendship-start message is sent when the
 * refreshed user is a Friend. CollaborationApi and GameApi are field-injected after construction
 * and are null inside the constructor.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.collaboration.CollaborationApi;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.invite.InviteApi;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailContract.GameDetailViewHolder;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailContract.GameInviteView;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

@PerActivity
public class GameInvitePresenterImpl extends BasePresenter<GameInviteView> implements GameDetailViewHolder {

    final private EventBus eventBus;

    final private FriendRepo friendRepo;
    final private UserRepo userRepo;
    /**
     * Chat API used for the friendship-start and rematch messages to the other user.
     */
    final private ImConversationApi chatManager;
    final private SelfInfoApi selfInfoApi;
    final private InviteApi inviteApi;

    @Inject
    CollaborationApi collaborationApi;
    @Inject
    GameApi gameApi;

    @Inject
    GameInvitePresenterImpl(EventBus eventBus, FriendRepo friendRepo, UserRepo userRepo,
                            ImConversationApi chatManager, InviteApi inviteApi, SelfInfoApi selfInfoApi) {
        this.eventBus = eventBus;
        this.friendRepo = friendRepo;
        this.userRepo = userRepo;
        this.chatManager = chatManager;
        this.selfInfoApi = selfInfoApi;
        this.inviteApi = inviteApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void collaborationResult(long hisId) {
        // The result is requested for hisId. The filter drops it when no view is attached, and
        // errors go to the shared network handler.
        addSubscription(collaborationApi.collaborationResult(hisId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(result -> {
                    getView().onCollaborationResult(result);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void refreshUserInfo(long hisId) {
        // Uses explicit io and main-thread schedulers and checks the attached view inside the
        // subscriber rather than in a filter.
        addSubscription(userRepo.refreshUserInfo(hisId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    timber.log.Timber.d("success : " + model.toString(), new Object[0]);
                    if (isViewAttached()) {
                        getView().onUserInfoLoaded(model);
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void getOtherSideLocation(long roomId) {
        addSubscription(selfInfoApi.getOtherSideLocation(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(location -> {
                    // A null location is skipped, so the view gets neither callback in that case.
                    // On an error, onOtherSideLocationError is called only if a view is attached.
                    if (isViewAttached() && location != null) {
                        getView().onOtherSideLocation(location);
                    }

                }, throwable -> {
                    if (isViewAttached()) {
                        RetrofitUtils.getErrorCode(throwable);
                        getView().onOtherSideLocationError();
                    }
                }));
    }

    @Override
    public void sendRequest(long peerId, String message) {
        // The request is sent with true and the message, and flatMap refreshes the peer's profile
        // only after the request succeeds. On success, the view is told about the request and then
        // given the refreshed profile. On failure, it receives RetrofitUtils' error code.
        addSubscription(friendRepo.sendRequest(peerId, true, message)
                .flatMap(userFriendship -> userRepo.refreshUserInfo(peerId))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (isViewAttached()) {
                        getView().onFriendRequestSuccess();
                        getView().onUserInfoLoaded(model);
                        if (model instanceof Friend) {
                            chatManager.sendFriendshipStart(String.valueOf(peerId));
                        }
                    }
                }, error -> {
                    if (isViewAttached()) {
                        getView().onFriendRequestError(RetrofitUtils.getErrorCode(error));
                    }
                }));
    }

    @Override
    public void acceptFriendRequest(long uid, long hisId) {
        // Same chain as sendRequest, but it starts from accepting the request between uid and
        // hisId. The refreshed profile is the one for hisId.
        addSubscription(friendRepo.acceptRequest(uid, hisId)
                .flatMap(userFriendship -> userRepo.refreshUserInfo(hisId))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (isViewAttached()) {
                        getView().onFriendRequestSuccess();
                        getView().onUserInfoLoaded(model);
                        if (model instanceof Friend) {
                            chatManager.sendFriendshipStart(String.valueOf(hisId));
                        }
                    }
                }, error -> {
                    if (isViewAttached()) {
                        getView().onFriendRequestError(RetrofitUtils.getErrorCode(error));
                    }
                }));
    }

    @Override
    public void sendChatMessage(long uid, String message, int time) {
        // Passed directly to the chat API, with no subscription and no view check.
        chatManager.sendRematch(String.valueOf(uid), message, time);
    }
}
