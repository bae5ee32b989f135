/*
 * Wraps the AToast library: initToast configures its colors and must run before any show call.
 * String-resource overloads drop ids of zero or below, and text overloads drop null or empty text.
 * Everything else then reaches one of five AToast calls: info, normal, success, warning or error.
 * The many short-named methods are aliases routed to the info, error, warning or success variants.
 */
package com.dalvebex.common.utils.dimen;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.felix.atoast.library.AToast;
import com.felix.atoast.library.config.AToastConfig;
import com.dalvebex.common.R;

public final class ToastUtils {

    /**
     * Stored by initToast alongside the AToast setup.
     */
    protected static Context appContext;

    private ToastUtils() {
    }

    public static void initToast(Context context) {
        // Initializes AToast with the passed context and the toast_*_bg colors for info, error,
        // success, warning and normal toasts.
        appContext = context;
        AToast.init(context, new AToastConfig.Builder()
                .setInfoColor(context.getResources().getColor(R.color.toast_info_bg))
                .setErrorColor(context.getResources().getColor(R.color.toast_error_bg))
                .setSuccessColor(context.getResources().getColor(R.color.toast_success_bg))
                .setWarningColor(context.getResources().getColor(R.color.toast_waring_bg))
                .setNormalColor(context.getResources().getColor(R.color.toast_normal_bg))
                .build());
    }

    public static void showInfoToast(@StringRes int resId) {
        // A resId of zero or below is dropped silently, with no toast and no error.
        if (resId <= 0)
            return;
        AToast.info(resId);
    }

    @Deprecated
    public static void showNormalToast(@StringRes int resId) {
        if (resId <= 0)
            return;
        AToast.normal(resId);
    }

    public static void showSuccessToast(@StringRes int resId) {
        if (resId <= 0)
            return;
        AToast.success(resId);
    }

    public static void showWarningToast(@StringRes int resId) {
        if (resId <= 0)
            return;
        AToast.warning(resId);
    }

    public static void showInfoToast(@NonNull String text) {
        // TextUtils.isEmpty is true for null as well as an empty string, so both are dropped
        // silently despite the @NonNull annotation.
        if (TextUtils.isEmpty(text))
            return;
        AToast.info(text);
    }

    @Deprecated
    public static void showNormalToast(@NonNull String text) {
        if (TextUtils.isEmpty(text))
            return;
        AToast.normal(text);
    }

    public static void showSuccessToast(@NonNull String text) {
        if (TextUtils.isEmpty(text))
            return;
        AToast.success(text);
    }

    public static void showWarningToast(@NonNull String text) {
        if (TextUtils.isEmpty(text))
            return;
        AToast.warning(text);
    }

    public static void showErrorToast(@StringRes int resId) {
        if (resId <= 0)
            return;
        AToast.error(resId);
    }

    public static void showErrorToast(@NonNull String text) {
        if (TextUtils.isEmpty(text))
            return;
        AToast.error(text);
    }

    /**
     * show, showToast, showShort, showMessage, showNotice, showInfo, showLong, showToastRes and
     * showTipsToast all route to the info toast; no duration is passed, so showShort and showLong
     * behave alike.
     */
    public static void show(@StringRes int resId) {
        showInfoToast(resId);
    }

    public static void show(@NonNull String text) {
        showInfoToast(text);
    }

    public static void showToast(@StringRes int resId) {
        showInfoToast(resId);
    }

    public static void showToast(@NonNull String text) {
        showInfoToast(text);
    }

    public static void showShort(@StringRes int resId) {
        showInfoToast(resId);
    }

    public static void showShort(@NonNull String text) {
        showInfoToast(text);
    }

    /**
     * showError and showFailToast route to the error toast, showWarning and showWarnToast to the
     * warning toast, and showSuccess to the success toast.
     */
    public static void showError(@StringRes int resId) {
        showErrorToast(resId);
    }

    public static void showError(@NonNull String text) {
        showErrorToast(text);
    }

    public static void showWarning(@StringRes int resId) {
        showWarningToast(resId);
    }

    public static void showWarning(@NonNull String text) {
        showWarningToast(text);
    }

    public static void showSuccess(@StringRes int resId) {
        showSuccessToast(resId);
    }

    public static void showMessage(@StringRes int resId) {
        showInfoToast(resId);
    }

    public static void showNotice(@StringRes int resId) {
        showInfoToast(resId);
    }

    public static void showInfo(@StringRes int resId) {
        showInfoToast(resId);
    }

    public static void showLong(@StringRes int resId) {
        showInfoToast(resId);
    }

    public static void showToastRes(@StringRes int resId) {
        showInfoToast(resId);
    }

    public static void showTipsToast(@StringRes int resId) {
        showInfoToast(resId);
    }

    public static void showFailToast(@StringRes int resId) {
        showErrorToast(resId);
    }

    public static void showWarnToast(@StringRes int resId) {
        showWarningToast(resId);
    }

    public static void showSuccess(@NonNull String text) {
        showSuccessToast(text);
    }

    public static void showInfo(@NonNull String text) {
        showInfoToast(text);
    }
}
