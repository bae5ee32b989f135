/*
 * Fetches the user's own total prize and the total prize ranking through KnockoutApi and passes
 * each result to the attached TotalPrizeView. Both requests send the same coin key and are
 * scheduled by RxUtils.rxSchedulerHelper. Both drop results when no view is attached and ignore
 * errors. Subscriptions are registered with addSubscription, so BasePresenter owns their lifetime.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.knockout.KnockoutApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.TotalPrizePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.TotalPrizeView;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class KnockoutTotalRankPresenter extends BasePresenter<TotalPrizeView> implements TotalPrizePresenter {

    private final EventBus eventBus;
    private final KnockoutApi knockoutApi;
    private final boolean isCoin;

    @Inject
    KnockoutTotalRankPresenter(EventBus eventBus, KnockoutApi knockoutApi,
                               @Named("isCoin") boolean isCoin) {
        this.eventBus = eventBus;
        this.knockoutApi = knockoutApi;
        this.isCoin = isCoin;
    }

    /**
     * Returns "bind_coin" in coin mode and null otherwise; for example, with isCoin false the API
     * receives null.
     */
    private String coinBindKey() {
        return isCoin ? "bind_coin" : null;
    }

    @Override
    public void loadTotalPrize() {
        // The filter discards a response that arrives after the view detached, so getView() is
        // only used while attached. Errors go to IgnoreErrorProcessor, so the view gets no failure
        // callback.
        addSubscription(knockoutApi.getUserTotalPrize(coinBindKey()).compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(r -> getView().showUserTotalPrize(r), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void refreshTotalPrize() {
        // Same pattern as loadTotalPrize, but for the ranking list, delivered through
        // showPrizeRank.
        addSubscription(knockoutApi.getTotalPrizeRank(coinBindKey()).compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(r -> getView().showPrizeRank(r), RxUtils.IgnoreErrorProcessor));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }
}
