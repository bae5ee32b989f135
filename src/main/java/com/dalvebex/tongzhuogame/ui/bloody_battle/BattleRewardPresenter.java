/*
 * Loads reward data for a battle screen: total and weekly prize, revive card count, a new
 * invitation code, whether a new invitation code has been used, and VIP info. It also watches the
 * countdown timer to show an empty state. Both prize queries take their type from bindCoinType, so
 * the coin variant and the regular one query different prize types. Every stream ignores its
 * errors. Only the VIP and round streams check isViewAttached before touching the view.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.invite.InviteApi;
import com.dalvebex.model.knockout.KnockoutApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRewardContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRewardView;
import com.dalvebex.tongzhuogame.ui.bloody_battle.utils.BloodyBattleCountdownTimer;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

@PerActivity
public class BattleRewardPresenter extends BasePresenter<BattleRewardView> implements BattleRewardContract {

    private final EventBus eventBus;
    private final KnockoutApi knockoutApi;
    private final InviteApi inviteApi;

    /**
     * Injected under the isCoin name; it decides the prize type that bindCoinType returns.
     */
    private final boolean coin;

    @Inject
    BattleRewardPresenter(EventBus eventBus, KnockoutApi knockoutApi, InviteApi inviteApi, @Named("isCoin") boolean coin) {
        this.eventBus = eventBus;
        this.knockoutApi = knockoutApi;
        this.inviteApi = inviteApi;
        this.coin = coin;
    }

    @Override
    protected
    @NonNull
    EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadTotalPrize() {
        addSubscription(knockoutApi.getUserTotalPrize(bindCoinType())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(userTotalPrize -> {
                    getView().showTotalPrize(userTotalPrize);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void observeRoundStart() {
        // Watches round 0 of the shared countdown timer. The empty state appears only for a status
        // whose remainingSeconds equals exactly 300; any other value leaves the view unchanged.
        addSubscription(BloodyBattleCountdownTimer.getInstance()
                .observeRound(0)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(l -> isViewAttached())
                .subscribe(battleStatus -> {
                    if (battleStatus.remainingSeconds() == 300) {
                        getView().showEmptyState();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void checkNewInvitationCodeUsed() {
        // The success flag of the check result enables or disables sharing directly.
        addSubscription(inviteApi.checkHasUsedNewInvitationCode()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> getView().setShareEnabled(result.success()), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadWeekPrize() {
        addSubscription(knockoutApi.getUserWeekPrize(bindCoinType())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(weekPrizes -> getView().showWeekPrize(weekPrizes), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void observeVipInfo() {
        addSubscription(AppLike.getInstance().observeVipInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipInfo -> {
                    if (isViewAttached()) {
                        getView().showVipInfo(vipInfo);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void getNewInvitationCode() {
        addSubscription(inviteApi.getNewInvitationCode()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(invitationCode -> {
                    // Only the invitation_code field of the response reaches the view.
                    getView().showInvitationCode(invitationCode.invitation_code());
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void getReviveCardCount() {
        addSubscription(knockoutApi.getReviveCardCount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(reviveCardCount -> {
                    getView().showReviveCardCount(reviveCardCount.count());
                }, RxUtils.IgnoreErrorProcessor));
    }

    // Prize type filter: only set for the coin variant of the battle
    private String bindCoinType() {
        // Shared by loadTotalPrize and loadWeekPrize, so both queries always use the same type for
        // a given presenter.
        return coin ? "bind_coin" : null;
    }
}
