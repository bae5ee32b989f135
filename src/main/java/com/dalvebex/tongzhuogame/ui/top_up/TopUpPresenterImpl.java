/*
 * Drives the top-up screen by calling the self-info API and pushing results to the attached view.
 * Its four calls authorize payment, read a coin balance, create a coin order and mark an order as
 * paid. Each call is registered through addSubscription, and each result is dropped unless a view
 * is still attached, so callbacks that arrive after detach are ignored. Authorization and balance
 * errors go to the shared network error processor. Order creation and order patching instead map
 * specific server error codes to view tips. Dependencies arrive through the injected constructor.
 */
package com.dalvebex.tongzhuogame.ui.top_up;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.types.money.PatchPayOrder;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.top_up.pay.TopUpPresenter;
import com.dalvebex.tongzhuogame.ui.top_up.pay.TopUpView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class TopUpPresenterImpl extends BasePresenter<TopUpView> implements TopUpPresenter {

    /**
     * Returned by getEventBus for BasePresenter; it is the bus the component pulls from
     * ApplicationComponent.
     */
    private final EventBus eventBus;
    private final SelfInfoApi selfInfoApi;

    @Inject
    TopUpPresenterImpl(EventBus eventBus, SelfInfoApi selfInfoApi) {
        this.eventBus = eventBus;
        this.selfInfoApi = selfInfoApi;
    }

    /**
     * Calls authPay for AppLike.selfUid() with schedulers applied by RxUtils.rxSchedulerHelper,
     * then shows loading on a successful result.
     */
    @Override
    public void loadProducts() {
        addSubscription(selfInfoApi.authPay(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(booleanResult -> isViewAttached())
                .subscribe(booleanResult -> {
                    // An unsuccessful result leaves the view unchanged and shows no message; only
                    // thrown errors reach NetErrorProcessor.
                    if (booleanResult.isSuccess()) {
                        getView().showLoading();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * The component's EventBus factory throws rather than hand out null, so when built through it
     * this value is non-null.
     */
    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Fetches the coin balance for the given userId, not AppLike.selfUid() as the other calls use,
     * and passes amount() to showMessage.
     */
    @Override
    public void queryOrders(long userId) {
        addSubscription(selfInfoApi.coinBalance(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userCoin -> isViewAttached())
                .subscribe(userCoin -> {
                    getView().showMessage(userCoin.amount());
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Patches order coinId for the current user. On success it hides loading and tracks
     * recharge_result with 0 as the second field. On failure it shows a tip and tracks the same
     * event with the error message instead.
     */
    @Override
    public void refreshBalance(final long coinId) {
        // Status 1 is sent as the order patch. Unlike the other calls, this one subscribes on the
        // io scheduler and observes on the main thread.
        addSubscription(selfInfoApi.updatePayOrder(AppLike.selfUid(), coinId, PatchPayOrder.create(1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(payOrder -> isViewAttached())
                .subscribe(payOrder -> {
                    getView().hideLoading();
                    AppLike.getTrackManager().trackEvent("recharge_result", StatisticJsonBuilder
                            .idOptionalReferJson(coinId, 0));
                }, throwable -> {
                    // 21001: the order has not been paid yet
                    if (21001 == RetrofitUtils.getErrorCode(throwable)) {
                        getView().showErrorTip(R.string.order_not_paid);
                    } else {
                        // Any other error code falls back to the generic top-up failure tip.
                        getView().showErrorTip(R.string.top_up_fail);
                    }
                    // Runs after the tip on both error branches; getMessage() may be null for
                    // exceptions created without a message.
                    AppLike.getTrackManager().trackEvent("recharge_result", StatisticJsonBuilder
                            .idOptionalReferJson(coinId, throwable.getMessage()));
                }));
    }

    /**
     * Creates a coin order for the current user from the package id and type, and hands the
     * returned order to showPayOrder.
     */
    @Override
    public void createOrder(String coinPackageId, int type) {
        // The last argument is the fixed string "dalvebex", sent with every order.
        addSubscription(selfInfoApi.createCoinOrder(AppLike.selfUid(), coinPackageId, type, "dalvebex")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(coinOrder -> isViewAttached())
                .subscribe(coinOrder -> {
                    getView().showPayOrder(coinOrder);
                }, throwable -> {
                    // 20707: payment needs authorization first
                    if (RetrofitUtils.getErrorCode(throwable) == 20707) {
                        // Code 20707 shows loading instead of an error tip, the same reaction
                        // loadProducts has to a successful authPay.
                        getView().showLoading();
                    } else {
                        // Every other failure, whatever its code, gets the single create-order
                        // failure tip.
                        getView().showErrorTip(R.string.group_invite_create_pay_order_fail);
                    }
                }));
    }
}
