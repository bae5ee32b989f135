/*
 * Turns payment, order, skin and relationship requests into RxJava pipelines against several APIs
 * and reports results to the attached PayView. Every subscribing method registers its pipeline
 * with addSubscription, and most use filter(isViewAttached()) to drop results once the view is
 * gone. createCoinOrder, createWxMonthOrder, purchaseItem and createVipOrder send server error
 * 20707 to showRelationApplied and any other error to a generic order failure. The five methods
 * that patch an order with PatchPayOrder.create(1) map error 21001 to order_not_paid and every
 * other error to top_up_fail. restorePurchase and submitRelationApply post to the injected
 * EventBus, and getEventBus returns it.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import android.support.annotation.NonNull;
import android.util.Base64;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.home_meet.MeetApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.money.PatchPayOrder;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.event.DownloadEvent;
import com.dalvebex.tongzhuogame.ui.dynamic.event.EventStub;
import com.dalvebex.tongzhuogame.ui.dynamic.pay.DynamicActContract;
import com.dalvebex.tongzhuogame.ui.dynamic.pay.PayView;
import com.dalvebex.tongzhuogame.ui.profile.UserIdHolder;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class DynamicActPresenter extends BasePresenter<PayView> implements DynamicActContract {

    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final VipApi vipApi;
    private final SelfInfoApi selfInfoApi;
    private final UserInfoApi userInfoApi;
    private final MeetApi meetApi;

    @Inject
    DynamicActPresenter(EventBus eventBus, UserRepo userRepo,
                        VipApi vipApi, SelfInfoApi selfInfoApi,
                        MeetApi meetApi, UserInfoApi userInfoApi) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.vipApi = vipApi;
        this.selfInfoApi = selfInfoApi;
        this.meetApi = meetApi;
        this.userInfoApi = userInfoApi;
    }

    /**
     * Reads the current user's IM skin info and stores its using_skin value on the AppLike
     * instance. It touches no view, so it has no isViewAttached filter, and errors go to
     * IgnoreErrorProcessor.
     */
    @Override
    public void refreshBalance() {
        addSubscription(userInfoApi.getMyImSkinInfo(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(rsp -> {
                            AppLike.getInstance().setImSkinInfo(rsp.using_skin());

                        }, RxUtils.IgnoreErrorProcessor

                ));
    }

    @Override
    protected @NonNull
    EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Creates a coin order for the current user through selfInfoApi, sending the item id, the
     * amount and a fixed channel string. The created order goes to showOrderCreated.
     */
    @Override
    public void createCoinOrder(String itemId, int zz_coins) {
        addSubscription(
                selfInfoApi.createCoinOrder(AppLike.selfUid(), itemId, zz_coins, "dalvebex")
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(order -> isViewAttached())
                        .subscribe(order -> {
                            getView().showOrderCreated(order);
                        }, e -> {
                            // Only code 20707 gets showRelationApplied, and every other code falls
                            // through to the generic create-order failure message.
                            if (RetrofitUtils.getErrorCode(e) == 20707) {
                                getView().showRelationApplied();
                            } else {
                                getView().showPayStatus(R.string.group_invite_create_pay_order_fail);
                            }
                        })
        );
    }

    /**
     * Has the same shape as createCoinOrder but calls vipApi with no arguments, and the order is
     * handed to showWxMonthOrder.
     */
    @Override
    public void createWxMonthOrder() {
        addSubscription(
                vipApi.createWxMonthOrder()
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(order -> isViewAttached())
                        .subscribe(order -> {
                            getView().showWxMonthOrder(order);
                        }, e -> {
                            if (RetrofitUtils.getErrorCode(e) == 20707) {
                                getView().showRelationApplied();
                            } else {
                                getView().showPayStatus(R.string.group_invite_create_pay_order_fail);
                            }
                        })
        );
    }

    /**
     * Reloads the current user through userRepo, stores it with updateBasicInfo, then posts an
     * EventStub. The update comes before the post, so anything reacting to EventStub reads the
     * refreshed info.
     */
    @Override
    public void restorePurchase() {
        addSubscription(userRepo.refreshSelf(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(self -> isViewAttached())
                .subscribe(self -> {
                    AppLike.getInstance().updateBasicInfo(self);
                    eventBus.post(new EventStub());
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Patches the order through vipApi.updateVipMonthOrder with PatchPayOrder.create(1). It
     * subscribes on Schedulers.io() and observes on the Android main thread, so the view calls
     * below run on the UI thread. On success it shows showWxMonthPaid and tracks vip_result with
     * the order number.
     */
    @Override
    public void checkOrderStatus(long orderNo) {
        addSubscription(
                vipApi.updateVipMonthOrder(orderNo, PatchPayOrder.create(1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(o -> isViewAttached())
                        .subscribe(o -> {
                            getView().showWxMonthPaid();

                            AppLike.getTrackManager().trackEvent(
                                    "vip_result",
                                    StatisticJsonBuilder.idOptionalReferJson(orderNo, 0)
                            );
                        }, e -> {
                            // The error first goes to IgnoreErrorProcessor and is then mapped:
                            // code 21001 shows order_not_paid and anything else shows top_up_fail.
                            // In both cases a vip_result event built from referJson(1) is tracked.
                            RxUtils.IgnoreErrorProcessor.call(e);
                            if (21001 == RetrofitUtils.getErrorCode(e)) {
                                getView().showPayStatus(R.string.order_not_paid);
                            } else {
                                getView().showPayStatus(R.string.top_up_fail);
                            }
                            AppLike.getTrackManager().trackEvent(
                                    "vip_result",
                                    StatisticJsonBuilder.referJson(1)
                            );
                        })
        );
    }

    /**
     * Patches the order through selfInfoApi.updatePayOrder for the current user. On success it
     * shows showCoinPurchased and tracks recharge_result with the order number and 0.
     */
    @Override
    public void cancelOrder(long orderNo) {
        addSubscription(
                selfInfoApi.updatePayOrder(
                        AppLike.selfUid(), orderNo, PatchPayOrder.create(1)
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(o -> isViewAttached())
                        .subscribe(o -> {
                            getView().showCoinPurchased();

                            AppLike.getTrackManager().trackEvent(
                                    "recharge_result",
                                    StatisticJsonBuilder.idOptionalReferJson(orderNo, 0)
                            );
                        }, e -> {
                            if (21001 == RetrofitUtils.getErrorCode(e)) {
                                getView().showPayStatus(R.string.order_not_paid);
                            } else {
                                getView().showPayStatus(R.string.top_up_fail);
                            }
                            // Unlike the vipApi paths, this failure event carries the order number
                            // and the exception message.
                            AppLike.getTrackManager().trackEvent(
                                    "recharge_result",
                                    StatisticJsonBuilder.idOptionalReferJson(orderNo, e.getMessage())
                            );
                        })
        );
    }

    /**
     * Patches a reward order. On success it calls showVipExpired with 0, and on failure it passes
     * the error code when that code is positive.
     */
    @Override
    public void confirmOrder(long orderNo) {
        addSubscription(
                selfInfoApi.patchRewardOrder(
                        orderNo, PatchPayOrder.create(1)
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(o -> isViewAttached())
                        .subscribe(o -> {
                            getView().showVipExpired(0);
                        }, e -> {
                            RxUtils.IgnoreErrorProcessor.call(e);
                            int errorCode = RetrofitUtils.getErrorCode(e);

                            if (21001 == RetrofitUtils.getErrorCode(e)) {
                                getView().showPayStatus(R.string.order_not_paid);
                            } else {
                                getView().showPayStatus(R.string.top_up_fail);
                            }
                            // Example: code 21001 shows order_not_paid and then calls
                            // showVipExpired(21001). A code of 0 or below shows top_up_fail only.
                            if (errorCode > 0) {
                                getView().showVipExpired(errorCode);
                            }
                        })

        );
    }

    /**
     * Subscribes to DownloadEvent on the app's own EventBus utility class, not the injected
     * greenrobot bus. Each event is forwarded to onDownloadProgress while the view is attached.
     */
    @Override
    public void loadPayments() {
        addSubscription(com.dalvebex.tongzhuogame.utils.EventBus.getInstance().observe(DownloadEvent.class)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(downloadEvent -> isViewAttached())
                .subscribe(downloadEvent -> {
                    getView().onDownloadProgress(downloadEvent);
                }, RxUtils.IgnoreErrorProcessor)
        );
    }

    /**
     * Fetches contract info from userInfoApi.yzhContractUrl and passes it to showYzhInfo along
     * with the caller's orderId. The orderId is not sent to the server.
     */
    @Override
    public void queryOrder(String orderId) {
        addSubscription(userInfoApi.yzhContractUrl()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(yzhInfo -> isViewAttached())
                .subscribe(yzhInfo -> {
                    getView().showYzhInfo(yzhInfo, orderId);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Patches a game order for the current user. On success it calls showCoinBalance(0). On
     * failure it maps 21001 as the other patch methods do, then passes a positive code to
     * showCoinBalance.
     */
    @Override
    public void deleteOrder(long orderNo) {
        addSubscription(
                selfInfoApi.patchGameOrder(
                        AppLike.selfUid(), orderNo, PatchPayOrder.create(1)
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(o -> isViewAttached())
                        .subscribe(o -> {
                            getView().showCoinBalance(0);
                        }, e -> {
                            RxUtils.IgnoreErrorProcessor.call(e);
                            int errorCode = RetrofitUtils.getErrorCode(e);

                            if (21001 == RetrofitUtils.getErrorCode(e)) {
                                getView().showPayStatus(R.string.order_not_paid);
                            } else {
                                getView().showPayStatus(R.string.top_up_fail);
                            }
                            if (errorCode > 0) {
                                getView().showCoinBalance(errorCode);
                            }

                            // The pay_game_failed event uses the order number for both id
                            // arguments, plus the exception message and toString().
                            AppLike.getTrackManager().trackEvent(
                                    "pay_game_failed",
                                    StatisticJsonBuilder.idReferTypeResultJson(orderNo, orderNo, e.getMessage(), e.toString())
                            );

                        })
        );
    }

    /**
     * Follows the same flow as checkOrderStatus, including the vip_result tracking, but patches
     * through vipApi.updatePayOrder.
     */
    @Override
    public void payOrder(long orderNo) {
        addSubscription(
                vipApi.updatePayOrder(orderNo, PatchPayOrder.create(1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(o -> isViewAttached())
                        .subscribe(o -> {
                            getView().showWxMonthPaid();

                            AppLike.getTrackManager().trackEvent(
                                    "vip_result",
                                    StatisticJsonBuilder.idOptionalReferJson(orderNo, 0)
                            );
                        }, e -> {
                            RxUtils.IgnoreErrorProcessor.call(e);
                            if (21001 == RetrofitUtils.getErrorCode(e)) {
                                getView().showPayStatus(R.string.order_not_paid);
                            } else {
                                getView().showPayStatus(R.string.top_up_fail);
                            }
                            AppLike.getTrackManager().trackEvent(
                                    "vip_result",
                                    StatisticJsonBuilder.referJson(1)
                            );
                        })
        );
    }

    /**
     * Returns expire_at from the VIP info, or an empty string when the lookup yields null.
     * toBlocking().first() blocks the calling thread until getVipInfo emits.
     */
    @Override
    public String getOrderNo() {
        // onErrorReturn turns any error into a null item, so a failed request ends in the empty
        // string instead of an exception. A source that completes without emitting would still
        // make first() throw.
        VipInfo vipInfo = vipApi.getVipInfo()
                .onErrorReturn(throwable -> null)
                .toBlocking().first();
        if (vipInfo != null) {
            return vipInfo.expire_at();
        }
        return "";
    }

    @Override
    public void setPayChannel(String base64) {
        // Builds one multipart part whose key embeds a quote, a semicolon and a filename, so a
        // part name built from it also carries filename dress_avatar.png. If the input has no
        // comma, indexOf returns -1, the substring starts at 0, and the whole string is decoded.
        Map<String, RequestBody> info = new HashMap<>();
        MediaType mediaType = MediaType.parse("multipart/form-data");
        // strip a data-URL header such as "data:image/png;base64," before decoding
        info.put("dress_pic\"; filename=" + "dress_avatar.png",
                RequestBody.create(mediaType, Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT)));

        // The upload's response is discarded through idleAction and errors go to
        // NetErrorProcessor. No view method is called in either case.
        addSubscription(meetApi.uploadHeaderImage(info)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor));
    }

    /**
     * Creates a coin order through vipApi instead of selfInfoApi, with the same 20707 handling.
     * The created order is passed to showOrderCancelled.
     */
    @Override
    public void purchaseItem(int itemId, int payment) {
        addSubscription(vipApi.createCoinOrder(itemId, payment, "dalvebex")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(order -> isViewAttached())
                .subscribe(order -> {
                    getView().showOrderCancelled(order);
                }, e -> {
                    if (RetrofitUtils.getErrorCode(e) == 20707) {
                        getView().showRelationApplied();
                    } else {
                        getView().showPayStatus(R.string.group_invite_create_pay_order_fail);
                    }
                })
        );
    }

    /**
     * Creates a game order for the current user and passes it to showOrderFailed. Unlike the other
     * create methods, it has no separate branch for 20707.
     */
    @Override
    public void recharge(String skuId, int zz_coins) {
        addSubscription(selfInfoApi.createGameOrder(AppLike.selfUid(), skuId, zz_coins, "dalvebex")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(order -> {
                    getView().showOrderFailed(order);

                }, e -> {
                    RxUtils.IgnoreErrorProcessor.call(e);
                    getView().showPayStatus(R.string.group_invite_create_pay_order_fail);
                    int errorCode = RetrofitUtils.getErrorCode(e);
                    // Any positive error code is also sent to showCoinBalance. A
                    // game_charge_result event records the amount, the sku id, the message and the
                    // exception text.
                    if (errorCode > 0) {
                        getView().showCoinBalance(errorCode);
                    }
                    AppLike.getTrackManager().trackEvent("game_charge_result",
                            StatisticJsonBuilder.idReferTypeResultJson(zz_coins, skuId, e.getMessage(), e.toString()));
                })
        );
    }

    /**
     * Creates a reward order for the given uid instead of the current user, with the usual 20707
     * handling. The order goes to showOrderPaid.
     */
    @Override
    public void createVipOrder(long uid, String skuId, int zz_coins) {
        addSubscription(selfInfoApi.createRewardOrder(uid, skuId, zz_coins, "dalvebex")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(order -> isViewAttached())
                .subscribe(order -> {
                    getView().showOrderPaid(order);
                }, e -> {
                    if (RetrofitUtils.getErrorCode(e) == 20707) {
                        getView().showRelationApplied();
                    } else {
                        getView().showPayStatus(R.string.group_invite_create_pay_order_fail);
                    }
                })
        );
    }

    /**
     * Only id, reason and avatar are sent to the server. Content and style stay local and are
     * handed back to showRelationResult along with the response.
     */
    @Override
    public void submitRelationApply(long id, String content, String style, String reason, String avatar) {
        addSubscription(userInfoApi.sendRelationship(id, reason, avatar)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(o -> {
                    ToastUtils.showSuccessToast("发送成功");
                    // Posts UserIdHolder.of(id) on the injected bus before updating the view. On
                    // error, both the toast and the post are skipped and the error goes to
                    // NetErrorProcessor.
                    eventBus.post(UserIdHolder.of(id));
                    getView().showRelationResult(o, content, reason, style);
                }, RxUtils.NetErrorProcessor));
    }
}
