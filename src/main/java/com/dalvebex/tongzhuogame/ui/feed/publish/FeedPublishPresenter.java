package com.dalvebex.tongzhuogame.ui.feed.publish;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import q.p.e.a_2;

import rx.schedulers.Schedulers;

/**
 * Loads coin balance, free counts and frames and buys frames. Every request is registered through
 * addSubscription.
 */
public class FeedPublishPresenter extends BasePresenter<FeedCoinView> implements FeedPublishView {

    private final FeedApi feedApi;
    private final SelfInfoApi selfInfoApi;
    private final Gson gson;

    @Inject
    public FeedPublishPresenter(Context context,
                                FeedApi feedApi,
                                SelfInfoApi selfInfoApi,
                                Gson gson) {
        this.feedApi = feedApi;
        this.selfInfoApi = selfInfoApi;
        this.gson = gson;
    }

    @Override
    public void loadCoinBalance() {
        // In each chain here, the isViewAttached predicate guards the getMvpView call after it.
        addSubscription(selfInfoApi.coinBalance(AppLike.selfUid())
                .d(Schedulers.io())
                .a(a_2.b())
                .k(coinInfo -> isViewAttached())
                .b(coinInfo -> {
                    getMvpView().showCoinBalance(coinInfo.amount());
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void buyFrame(String frameName, int coin) {
        addSubscription(feedApi.buyFeedFrame(frameName)
                .a(RxUtils.rxSchedulerHelper())
                .k(feedFrame -> isViewAttached())
                .b(feedFrame -> {
                    getMvpView().buySuccess(feedFrame);
                }, throwable -> {
                    // Only error code 20602 reaches the view, which gets back the coin amount
                    // requested. Any other error makes no view call.
                    if (RetrofitUtils.getErrorCode(throwable) == 20602) {
                        getMvpView().onBuyFailed(coin);
                    }
                }));
    }

    @Override
    public void getFreeCount() {
        addSubscription(feedApi.getFreeCount()
                .d(Schedulers.io())
                .a(a_2.b())
                .k(feedCountInfo -> isViewAttached())
                .b(feedCountInfo -> {
                    getMvpView().showFreeCount(feedCountInfo.free_times());
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void getFirstCoinInfo() {
        addSubscription(selfInfoApi.getFirstCoinInfo()
                .d(Schedulers.io())
                .a(a_2.b())
                .b(firstCoinInfo -> {
                    if (firstCoinInfo.can_buy()) {
                        getMvpView().showFirstCoinInfo(firstCoinInfo);
                    }else {
                        getMvpView().showCannotBuyFirstCoin();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void buyFreeFrame(String frameName, int freeTimes) {
        // The "free" argument marks a free purchase. On error code 20602 the view gets freeTimes
        // instead of a coin amount.
        addSubscription(feedApi.buyFeedFrame(frameName, "free")
                .a(RxUtils.rxSchedulerHelper())
                .k(feedFrame -> isViewAttached())
                .b(feedFrame -> {
                    getMvpView().buySuccess(feedFrame);
                }, throwable -> {
                    if (RetrofitUtils.getErrorCode(throwable) == 20602) {
                        getMvpView().onBuyFailed(freeTimes);
                    }
                }));
    }

    @Override
    public void loadSuperFrames() {
        // The list is saved to preferences as Gson JSON under SUPER_FRAME_LIST before the attach
        // check. The cache is written even if the view has detached.
        addSubscription(feedApi.getSuperFeedFrames()
                .c(feedFrameList -> PreferenceHelper.putString("SUPER_FRAME_LIST", gson.toJson(feedFrameList)))
                .a(RxUtils.rxSchedulerHelper())
                .k(feedFrameList -> isViewAttached())
                .b(feedFrameList -> {
                    getMvpView().showSuperFrames(feedFrameList);
                }, RxUtils.NetErrorProcessor));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return null;
    }
}
