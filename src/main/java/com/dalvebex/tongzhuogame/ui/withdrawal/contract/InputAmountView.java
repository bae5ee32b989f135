package com.dalvebex.tongzhuogame.ui.withdrawal.contract;

import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The amount input step: binding the pay account succeeded, failed, or could not start.
 */
public interface InputAmountView extends MvpView {

    void showShareAppNotInstalled();

    void onWeixinBound();

    void showErrorMessage(@StringRes int messageRes);

    void onRequestFailed();
}
