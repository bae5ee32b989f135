/*
 * Fetches coin, free-count, first-coin and super frame data from FeedApi and SelfInfoApi, buys
 * frames, and pushes each result to the attached FeedCoinView. Every method builds an Rx request,
 * runs it on a background thread, observes the result on the main thread, and hands the
 * subscription to addSubscription from BasePresenter. Most chains filter on isViewAttached before
 * calling getView(), so a response that arrives after the view detaches is discarded. Failures go
 * to RxUtils.NetErrorProcessor, except in the two purchase methods, which react to one error code
 * only.
 */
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

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class FeedPublishPresenter extends BasePresenter<FeedCoinView> implements FeedPublishView {

    private final FeedApi feedApi;
    private final SelfInfoApi selfInfoApi;
    private final Gson gson;

    /**
     * VoiceCardListModel.get calls this constructor with its providers' values in parameter order.
     */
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
        // The balance is requested for the signed-in user's uid, taken from AppLike.selfUid().
        addSubscription(selfInfoApi.coinBalance(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(coinInfo -> isViewAttached())
                .subscribe(coinInfo -> {
                    getView().showCoinBalance(coinInfo.amount());
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void buyFrame(String frameName, int coin) {
        addSubscription(feedApi.buyFeedFrame(frameName)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(feedFrame -> isViewAttached())
                .subscribe(feedFrame -> {
                    getView().buySuccess(feedFrame);
                }, throwable -> {
                    // Only a failure whose error code is 20602 reaches the view, together with the
                    // coin value the caller passed in; any other error produces no view callback.
                    if (RetrofitUtils.getErrorCode(throwable) == 20602) {
                        getView().onBuyFailed(coin);
                    }
                }));
    }

    @Override
    public void getFreeCount() {
        addSubscription(feedApi.getFreeCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(feedCountInfo -> isViewAttached())
                .subscribe(feedCountInfo -> {
                    getView().showFreeCount(feedCountInfo.free_times());
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void getFirstCoinInfo() {
        addSubscription(selfInfoApi.getFirstCoinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(firstCoinInfo -> {
                    // can_buy decides which of the two view callbacks runs, so each response
                    // triggers exactly one of them.
                    if (firstCoinInfo.can_buy()) {
                        getView().showFirstCoinInfo(firstCoinInfo);
                    }else {
                        getView().showCannotBuyFirstCoin();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void buyFreeFrame(String frameName, int freeTimes) {
        // This is the same request as buyFrame with an extra "free" argument; on error 20602 the
        // view receives freeTimes rather than a coin price.
        addSubscription(feedApi.buyFeedFrame(frameName, "free")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(feedFrame -> isViewAttached())
                .subscribe(feedFrame -> {
                    getView().buySuccess(feedFrame);
                }, throwable -> {
                    if (RetrofitUtils.getErrorCode(throwable) == 20602) {
                        getView().onBuyFailed(freeTimes);
                    }
                }));
    }

    @Override
    public void loadSuperFrames() {
        addSubscription(feedApi.getSuperFeedFrames()
                .doOnNext(feedFrameList -> PreferenceHelper.putString("SUPER_FRAME_LIST", gson.toJson(feedFrameList)))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(feedFrameList -> isViewAttached())
                .subscribe(feedFrameList -> {
                    getView().showSuperFrames(feedFrameList);
                }, RxUtils.NetErrorProcessor));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return null;
    }
}
