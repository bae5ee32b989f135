package com.dalvebex.tongzhuogame.ui.vip.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Loads the VIP state, creates a VIP order for a number of months and checks its payment.
 */
public interface VipPresenter extends MvpPresenter<VipView> {

    void loadVipInfo();

    void createOrder(int months, int channel);

    void checkPayResult(long orderId);
}
