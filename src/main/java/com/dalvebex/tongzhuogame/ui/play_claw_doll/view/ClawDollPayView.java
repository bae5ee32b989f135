/*
 * View callbacks a claw-doll payment presenter drives: pay start, finish and failure, plus showing
 * an order and a coin count.
 */
package com.dalvebex.tongzhuogame.ui.play_claw_doll.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.money.PayOrder;

public interface ClawDollPayView extends MvpView {

    void onPayStart();

    void onPayFinish();

    void showPayOrder(PayOrder order);

    void showCoinCount(int count);

    void onPayFailed();
}
