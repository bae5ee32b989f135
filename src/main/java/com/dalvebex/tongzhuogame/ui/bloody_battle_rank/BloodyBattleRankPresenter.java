/*
 * Loads the current user's weekly prize and pages of the weekly prize ranking from KnockoutApi,
 * and hands each result to the attached WeekPrizeView. Both requests send "bind_coin" as the bind
 * type when the injected isCoin flag is true, and null when it is false. Each request is
 * registered with addSubscription, and a result that arrives while no view is attached is dropped
 * by the filter. The page counter is kept between calls to refreshWeekPrize, so repeated calls
 * walk through pages 1, 2, 3 and so on.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.knockout.KnockoutApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.WeekPrizePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.WeekPrizeView;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class BloodyBattleRankPresenter extends BasePresenter<WeekPrizeView> implements WeekPrizePresenter {

    private final EventBus eventBus;
    private final KnockoutApi knockoutApi;
    private final boolean isCoin;

    /**
     * Starts at 0 so that the first refreshWeekPrize raises it to 1 before the request. Nothing in
     * this class resets it.
     */
    private int page = 0;

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Inject
    BloodyBattleRankPresenter(EventBus eventBus, KnockoutApi knockoutApi, @Named("isCoin") boolean isCoin) {
        this.eventBus = eventBus;
        this.knockoutApi = knockoutApi;
        this.isCoin = isCoin;
    }

    private String coinBindType() {
        return isCoin ? "bind_coin" : null;
    }

    @Override
    public void loadWeekPrize() {
        addSubscription(knockoutApi.getUserWeekPrize(coinBindType())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(ranks -> isViewAttached())
                .subscribe(r -> getView().showUserWeekPrize(r), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void refreshWeekPrize() {
        // The counter is raised before the request and is not lowered when the request fails, so
        // the next call asks for the following page.
        page++;
        addSubscription(knockoutApi.getWeekPrizeRank(page, coinBindType())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(rank -> isViewAttached())
                .subscribe(r -> {
                    // The field is read when the result arrives. Page 1 goes to showWeekRankTop,
                    // and every later page goes to showWeekRankItem.
                    if (page == 1) {
                        getView().showWeekRankTop(r);
                    } else {
                        getView().showWeekRankItem(r);
                    }
                }, throwable -> {
                    // On failure the view is first told the page number that was requested, and
                    // then the throwable is passed to the shared ignore handler.
                    getView().showWeekRankPage(page);
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                }));
    }
}
