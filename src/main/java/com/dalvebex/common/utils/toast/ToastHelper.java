package com.dalvebex.common.utils.toast;

import android.content.Context;
import android.support.annotation.StringRes;

import com.dalvebex.common.utils.dimen.ToastUtils;

/**
 * Toasts through ToastUtils' styles: show and showTip as information, showError as an error.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(@StringRes int resId) {
        ToastUtils.showInfoToast(resId);
    }

    public static void showTip(@StringRes int resId) {
        ToastUtils.showInfoToast(resId);
    }

    public static void showError(@StringRes int resId) {
        ToastUtils.showErrorToast(resId);
    }

    public static void showToast(Context context, @StringRes int resId) {
        ToastUtils.showInfoToast(context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        ToastUtils.showInfoToast(text);
    }
}
