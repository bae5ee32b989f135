/*
 * Presenter behind the Dou Di Zhu fragment, one instance per activity scope. Each request the
 * fragment makes for page script becomes an Rx chain that goes through rxSchedulerHelper, drops
 * results once the view has detached, and is registered with addSubscription. Most chains ignore
 * errors, but follow and play-record errors go to NetErrorProcessor. Only game info and follow
 * status come back to the view. The result fetch and the play record discard their responses, and
 * a follow feeds the IM tracker instead.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu;

import android.support.annotation.NonNull;
import android.util.Pair;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;
import com.dalvebex.model.game.doudizhu.FriendShip;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.contract.DouDiZhuView;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.contract.PlayDouDiZhuView;

import app.chat.call.ImConversationApi;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class PlayDouDiZhuPresenter extends BasePresenter<DouDiZhuView> implements PlayDouDiZhuView {

    private final EventBus eventBus;
    private final ThirdPartyGameRepo thirdPartyRepo;
    private final FollowRepo followRepo;
    private final UserRepo userRepo;
    /**
     * Sends the follow greetings and friendship-start messages on the IM side.
     */
    private final ImConversationApi tracker;
    private final SelfInfoApi selfInfoApi;
    private final DouDiZhuApi douDiZhuApi;

    @Inject
    PlayDouDiZhuPresenter(EventBus eventBus,
                          FollowRepo followRepo,
                          UserRepo userRepo,
                          ImConversationApi tracker, DouDiZhuApi douDiZhuApi,
                          ThirdPartyGameRepo thirdPartyRepo,
                          SelfInfoApi selfInfoApi) {
        this.eventBus = eventBus;
        this.followRepo = followRepo;
        this.userRepo = userRepo;
        this.tracker = tracker;
        this.douDiZhuApi = douDiZhuApi;
        this.thirdPartyRepo = thirdPartyRepo;
        this.selfInfoApi = selfInfoApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Fetches game info. Only data with a rank of at least 0 reaches showGameData, so a rank of -1
     * is dropped silently, as are errors.
     */
    @Override
    public void getDouDiZhuInfo() {
        addSubscription(thirdPartyRepo.getDouDiZhuInfo(true)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(otherGameData -> otherGameData.rank() >= 0)
                .filter(otherGameData -> isViewAttached())
                .subscribe(otherGameData -> {
                    getView().showGameData(otherGameData);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Requests the match result; the response is received but never passed on.
     */
    @Override
    public void getDouDiZhuResult(long douDiZhuId) {
        addSubscription(douDiZhuApi.getDouDiZhuResult(douDiZhuId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(baseResponse -> isViewAttached())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void followUser(long uid, String from) {

        // The follow is tracked first, whether or not the request later succeeds.
        AppLike.getTrackManager().trackEvent("follow", StatisticJsonBuilder.optionalUidReferJson(uid, "game"));

        addSubscription(followRepo.addFollowing(uid, from)
                .map(booleanResult -> {
                    // Once the follow call returns, the user's info is refreshed by blocking
                    // inside map, which pairs the success flag with the fresh model.
                    UserInfoModel userInfoModel = userRepo.refreshUserInfo(uid).toBlocking().first();
                    return Pair.create(booleanResult.isSuccess(), userInfoModel);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(pairs -> isViewAttached())
                .subscribe(pairs -> {
                    // A greeting goes out only on success. If the refreshed model is a Friend, a
                    // friendship conversation also starts, and that check is independent of
                    // success.
                    if (pairs.first) {
                        tracker.sendFollowGreeting(String.valueOf(uid),
                                pairs.second.username(), from);
                    }
                    if (pairs.second instanceof Friend) {
                        tracker.sendFriendshipStart(String.valueOf(uid));
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadFriendShips(long[] ids) {
        // An empty id array does nothing, and the page gets no reply.
        if (ids.length == 0) {
            return;
        }
        Observable<List<FriendShip>> observable = null;
        // One id maps to a one-item list, and two ids are checked together with zip. For example,
        // ids {5, 9} give [FriendShip(5, f5), FriendShip(9, f9)] in the page's order. If either
        // check fails, the pair fails and the page gets no reply.
        if (ids.length == 1) {
            observable = followRepo.checkFollowing(ids[0])
                    .map(isFollowed -> Collections.singletonList(FriendShip.create(ids[0], isFollowed)));
        } else if (ids.length == 2) {
            observable = Observable.zip(followRepo.checkFollowing(ids[0]), followRepo.checkFollowing(ids[1]),
                    (isFollowed1, isFollowed2) ->
                            Arrays.asList(FriendShip.create(ids[0], isFollowed1), FriendShip.create(ids[1], isFollowed2)));
        }
        addSubscription(observable.compose(RxUtils.rxSchedulerHelper())
                .filter(friendShipList -> isViewAttached())
                .subscribe(friendShipList -> getView().showFriendShips(friendShipList), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void addPlayRecord(long uid, String game, String type) {
        // Records a play for uid. The response is not used, and network errors go to
        // NetErrorProcessor.
        addSubscription(selfInfoApi.playRecord(uid, game, type)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(baseResponse -> isViewAttached())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor));
    }
}
