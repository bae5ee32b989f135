package com.dalvebex.tongzhuogame.ui.withdrawal.contract;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Binds the pay account through third-party login before a withdrawal.
 */
public interface InputAmountPresenter extends MvpPresenter<InputAmountView> {

    void bindWeixin(Activity activity);
}
