package com.dalvebex.tongzhuogame.ui.vip.mvp;

import com.dalvebex.model.user_info.types.money.PayOrder;
import com.dalvebex.model.vip.VipInfo;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The VIP purchase screen: the current VIP state, the order to pay and the outcome.
 */
public interface VipView extends MvpView {

    void showVipInfo(VipInfo vipInfo);

    void startPayment(PayOrder payOrder);

    void showError(int messageId);

    void onPaySuccess();
}
