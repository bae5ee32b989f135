/*
 * View callbacks that the top-up presenter drives: show a pay order, toggle a loading state, and
 * show an error tip by string resource or a message by int.
 */
package com.dalvebex.tongzhuogame.ui.top_up.pay;

import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.money.PayOrder;

public interface TopUpView extends MvpView {

    void showPayOrder(PayOrder payOrder);

    void showLoading();

    void hideLoading();

    void showErrorTip(@StringRes int tip);

    void showMessage(int tip);
}
