/*
 * Lists the callbacks a payment screen implements so that a Mosby MVP presenter, such as one typed
 * on DynamicActContract, can push results to it: coin balance, order created, paid, failed or
 * cancelled, monthly WeChat order state, relation-apply results and download progress.
 */
package com.dalvebex.tongzhuogame.ui.dynamic.pay;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.common.YzhInfo;
import com.dalvebex.model.user_info.UserRelationApplyInfo;
import com.dalvebex.model.user_info.types.money.PayOrder;
import com.dalvebex.model.user_info.types.money.WxMonthOrder;
import com.dalvebex.tongzhuogame.ui.dynamic.event.DownloadEvent;

public interface PayView extends MvpView {

    void showYzhInfo(YzhInfo yzhInfo, String query);

    void showRelationApplied();

    void showRelationResult(UserRelationApplyInfo info, String relationText, String service, String address);

    void showCoinBalance(int coin);

    void showCoinPurchased();

    void showOrderCreated(PayOrder payOrder);

    void showVipExpired(int price);

    void showOrderCancelled(PayOrder payOrder);

    void showWxMonthPaid();

    void showWxMonthOrder(WxMonthOrder wxMonthOrder);

    void showOrderFailed(PayOrder payOrder);

    void showOrderPaid(PayOrder payOrder);

    void showPayStatus(int status);

    /**
     * Download progress comes through the same view as payment results, carried as a
     * DownloadEvent.
     */
    void onDownloadProgress(DownloadEvent event);
}
