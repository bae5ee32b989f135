package com.dalvebex.tongzhuogame.ui.play_claw_doll;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.doll.GiveDollInfo;
import com.dalvebex.model.game.doll.DollApi;
import com.dalvebex.model.user_info.types.money.PatchPayOrder;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.view.ClawDollPayView;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.view.PlayClawDollContract;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import java.util.ArrayList;

import javax.inject.Inject;

import app.chat.call.ImConversationApi;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Claw doll screen: gives dolls to a chosen user (each gift also goes to them as a chat message),
 * invites a user to a doll room, and buys doll coins.
 */
@PerActivity
public class PlayClawDollPresenter extends BasePresenter<ClawDollPayView> implements PlayClawDollContract {

    private final EventBus eventBus;

    @Inject
    DollApi dollApi;

    @Inject
    ImConversationApi imProvider;

    @Inject
    PlayClawDollPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Gives every doll to matchUser; the view hears once, after the last gift and its message.
     */
    @Override
    public void showMatchedPlayers(MatchUser matchUser, ArrayList<DollEntity> entities) {
        String userId = String.valueOf(matchUser.uid());
        addSubscription(Observable.from(entities)
                .concatMap(doll -> dollApi.giveDoll(matchUser.uid(), doll.getClawId(), doll.getDollName())
                        .flatMap(result -> imProvider.sendGiveDollMessage(userId,
                                GiveDollInfo.create(doll.getDollName(), doll.getDollIconUrl()), AppLike.selfName())))
                .toList()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(results -> isViewAttached())
                .subscribe(results -> getView().onPayFinish(), throwable -> {
                    if (isViewAttached()) {
                        getView().onPayStart();
                    }
                }));
    }

    @Override
    public void onPlayRecordAdded(long uid, String gameName, String roomType) {
        addSubscription(dollApi.sendInvite(uid, gameName, roomType)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor));
    }

    /**
     * Confirms the paid coin order with status 1, as top-up orders are.
     */
    @Override
    public void showUserLeft(long uid) {
        addSubscription(dollApi.updatePayOrder(uid, PatchPayOrder.create(1))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> getView().onPayFailed(), throwable -> {
                    if (isViewAttached()) {
                        // 21001: the order has not been paid yet
                        if (21001 == RetrofitUtils.getErrorCode(throwable)) {
                            getView().showCoinCount(R.string.order_not_paid);
                        } else {
                            getView().showCoinCount(R.string.top_up_fail);
                        }
                    }
                }));
    }

    @Override
    public void showRoomStatus(String roomId, int status) {
        addSubscription(dollApi.createCoinOrder(roomId, status)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(payOrder -> isViewAttached())
                .subscribe(payOrder -> getView().showPayOrder(payOrder), throwable -> {
                    if (isViewAttached()) {
                        getView().showCoinCount(R.string.group_invite_create_pay_order_fail);
                    }
                }));
    }
}
