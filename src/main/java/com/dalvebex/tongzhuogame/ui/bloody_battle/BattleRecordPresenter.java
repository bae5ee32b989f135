/*
 * Feeds a battle record screen. It shows VIP info from the app-wide stream, creates a user's
 * record and then tells the view to start the battle, and loads an existing record for display. A
 * record that comes back in the processing status also fires a separate patch that marks it ended.
 * View calls in the success paths run only while the view is attached.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.knockout.KnockoutApi;
import com.dalvebex.model.knockout.KnockoutCompetitionsPatch;
import com.dalvebex.model.knockout.types.KnockoutRecord;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRecordContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRecordView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

@PerActivity
public class BattleRecordPresenter extends BasePresenter<BattleRecordView> implements BattleRecordContract {

    private final EventBus eventBus;
    private final KnockoutApi knockoutApi;

    @Inject
    BattleRecordPresenter(EventBus eventBus, KnockoutApi knockoutApi) {
        this.eventBus = eventBus;
        this.knockoutApi = knockoutApi;
    }

    @Override
    protected
    @NonNull
    EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadVipInfo() {
        // The stream stays subscribed, so each VIP emission replaces what the view shows.
        addSubscription(AppLike.getInstance().observeVipInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipInfo -> {
                    if (isViewAttached()) {
                        getView().showVipInfo(vipInfo);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void initUserRecord(String userId) {
        // The returned record itself is not used; its arrival alone triggers startBattle. Errors
        // go to NetErrorProcessor.
        addSubscription(knockoutApi.initUserRecord(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(knockoutRecord -> isViewAttached())
                .subscribe(knockoutRecord -> {
                    getView().startBattle();
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadUserRecord(String userId) {
        addSubscription(knockoutApi.getUserRecord(userId)
                .doOnNext(knockoutRecord -> {
                    // A record in status 0 gets patched to status 2 in the background
                    if (knockoutRecord.status() == KnockoutRecord.STATUS_PROCESSING) {
                        // Fire-and-forget: this subscription is not added through addSubscription,
                        // its result and errors are dropped, and the view still receives the
                        // record as fetched, with its original status.
                        knockoutApi.patchUserRecord(userId, KnockoutCompetitionsPatch.create(KnockoutCompetitionsPatch.STATUS_END))
                                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(knockoutRecord -> isViewAttached())
                .subscribe(knockoutRecord -> {
                    getView().showRecord(knockoutRecord);
                }, throwable -> {
                    // Only error code 21905 hides the loading indicator; any other failure is
                    // ignored.
                    if (RetrofitUtils.getErrorCode(throwable) == 21905) {
                        getView().hideLoading();
                    }
                }));
    }
}
