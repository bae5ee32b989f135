/*
 * Declares the presenter side of a payment screen in the Mosby MVP pattern, bound by its type
 * parameter to a PayView. Every method except getOrderNo returns nothing, so any result of these
 * order, recharge, balance and relation-apply requests can only reach the screen through the
 * attached PayView.
 */
package com.dalvebex.tongzhuogame.ui.dynamic.pay;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface DynamicActContract extends MvpPresenter<PayView> {

    void loadPayments();

    void purchaseItem(int itemId, int price);

    void restorePurchase();

    void refreshBalance();

    void confirmOrder(long tradeNo);

    void cancelOrder(long tradeNo);

    void checkOrderStatus(long tradeNo);

    void submitRelationApply(long desId, String service, String address, String reason, String pic);

    void deleteOrder(long tradeNo);

    void createCoinOrder(String providerId, int price);

    /**
     * Unlike the long trade numbers taken by the other order methods, this lookup takes its order
     * key as a string.
     */
    void queryOrder(String pn);

    void recharge(String productId, int totalFee);

    void createVipOrder(long productId, String providerId, int price);

    void createWxMonthOrder();

    void setPayChannel(String channel);

    void payOrder(long trade_no);

    String getOrderNo();
}
