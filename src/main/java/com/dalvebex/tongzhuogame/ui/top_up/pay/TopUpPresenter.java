/*
 * Contract for the top-up screen's presenter: load products, refresh a user's balance, and create
 * and query pay orders.
 */
package com.dalvebex.tongzhuogame.ui.top_up.pay;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface TopUpPresenter extends MvpPresenter<TopUpView> {

    void loadProducts();

    void refreshBalance(long uid);

    void createOrder(String out_trade_no, int type);

    void queryOrders(long orderId);
}
