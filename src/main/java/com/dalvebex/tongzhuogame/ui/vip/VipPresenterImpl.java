package com.dalvebex.tongzhuogame.ui.vip;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.types.money.PatchPayOrder;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.vip.mvp.VipPresenter;
import com.dalvebex.tongzhuogame.ui.vip.mvp.VipView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * VIP orders go through VipApi; the paid order is confirmed with status 1, as top-up orders are.
 */
@PerActivity
public class VipPresenterImpl extends BasePresenter<VipView> implements VipPresenter {

    private final EventBus eventBus;
    private final VipApi vipApi;

    @Inject
    VipPresenterImpl(EventBus eventBus, VipApi vipApi) {
        this.eventBus = eventBus;
        this.vipApi = vipApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadVipInfo() {
        addSubscription(vipApi.getVipInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(vipInfo -> isViewAttached())
                .subscribe(vipInfo -> {
                    AppLike.updateVipInfo(vipInfo);
                    getView().showVipInfo(vipInfo);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void createOrder(int months, int channel) {
        addSubscription(vipApi.createCoinOrder(months, channel, "dalvebex")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(payOrder -> isViewAttached())
                .subscribe(payOrder -> getView().startPayment(payOrder), throwable -> {
                    if (isViewAttached()) {
                        getView().showError(R.string.group_invite_create_pay_order_fail);
                    }
                }));
    }

    @Override
    public void checkPayResult(long orderId) {
        addSubscription(vipApi.updatePayOrder(orderId, PatchPayOrder.create(1))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> getView().onPaySuccess(), throwable -> {
                    if (isViewAttached()) {
                        // 21001: the order has not been paid yet
                        if (21001 == RetrofitUtils.getErrorCode(throwable)) {
                            getView().showError(R.string.order_not_paid);
                        } else {
                            getView().showError(R.string.top_up_fail);
                        }
                    }
                }));
    }
}
