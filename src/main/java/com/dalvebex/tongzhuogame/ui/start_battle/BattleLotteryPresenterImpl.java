/*
 * Presenter for the knockout lottery screen. Each action calls KnockoutApi, runs the call through
 * RxUtils.rxSchedulerHelper, drops results once no view is attached, and passes records or lottery
 * results to LotteryView. Every call is registered with addSubscription. Errors go to
 * IgnoreErrorProcessor. Finishing a record falls back to re-reading it when the server returns
 * error code 21902, and a failed draw switches the view to the lottery-end state.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.knockout.KnockoutApi;
import com.dalvebex.model.knockout.KnockoutCompetitionsPatch;
import com.dalvebex.model.knockout.types.Lottery;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.BattleLotteryPresenter;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.LotteryView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class BattleLotteryPresenterImpl extends BasePresenter<LotteryView> implements BattleLotteryPresenter {

    private final EventBus eventBus;
    private final KnockoutApi knockoutApi;

    /**
     * Dagger builds it through BattleLotteryPresenterImpl_Factory and scopes it per activity.
     */
    @Inject
    BattleLotteryPresenterImpl(EventBus eventBus, KnockoutApi knockoutApi) {
        this.eventBus = eventBus;
        this.knockoutApi = knockoutApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        // Hands BasePresenter the injected bus instead of one of its own.
        return eventBus;
    }

    @Override
    public void finishUserRecord(String competitionId) {
        // Sends a patch made with create(STATUS_END).
        KnockoutCompetitionsPatch data = KnockoutCompetitionsPatch.create(KnockoutCompetitionsPatch.STATUS_END);
        addSubscription(knockoutApi.patchUserRecord(competitionId, data)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(record -> isViewAttached())
                .subscribe(record -> {
                    getView().showRecord(record);
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    // Only error code 21902 leads to fetchUserRecord, so the view still gets a
                    // record. Any other error is only passed to the ignore handler.
                    if (21902 == errorCode) {
                        fetchUserRecord(competitionId);
                    }
                }));
    }

    /**
     * Follows the same chain as finishUserRecord, but reads the record without changing it. All of
     * its errors are ignored, which leaves the view unchanged on failure.
     */
    private void fetchUserRecord(String competitionId) {
        // 获取用户记录
        addSubscription(knockoutApi.getUserRecord(competitionId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(record -> isViewAttached())
                .subscribe(record -> {
                    getView().showRecord(record);
                }, throwable -> RxUtils.IgnoreErrorProcessor.call(throwable)));
    }

    /**
     * The fight id goes to knockoutFightResult, and the returned record refreshes the view.
     */
    @Override
    public void reportFightResult(String competitionId, long fightId) {
        addSubscription(knockoutApi.knockoutFightResult(competitionId, fightId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(record -> isViewAttached())
                .subscribe(record -> {
                    getView().showRecord(record);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void drawLottery(String competitionId, boolean isCoin) {
        // Left unassigned here so that each branch picks an endpoint. The single subscription
        // below then serves both cases.
        Observable<Lottery> lottery;
        // isCoin chooses the coin lottery endpoint, otherwise the plain one. Both results go to
        // showLottery.
        if (isCoin) {
            lottery = knockoutApi.getLotteryCoin(competitionId);
        } else {
            lottery = knockoutApi.getLottery(competitionId);
        }
        addSubscription(lottery.compose(RxUtils.rxSchedulerHelper())
                .filter(l -> isViewAttached())
                .subscribe(l -> getView().showLottery(l), throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    // Any failure from either endpoint ends in showLotteryEnd after the error has
                    // gone to the ignore handler.
                    getView().showLotteryEnd();
                }));
    }
}
