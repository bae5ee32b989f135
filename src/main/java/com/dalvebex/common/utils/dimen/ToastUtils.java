package com.dalvebex.common.utils.dimen;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.felix.atoast.library.d.a_2;
import com.dalvebex.common.R;

public final class ToastUtils {

    /**
     * Set by initToast, which must run before any show method.
     */
    protected static Context appContext;

    private ToastUtils() {
    }

    public static void initToast(Context context) {
        appContext = context;
        // Passes the five toast background colors from resources into the library configuration.
        com.felix.atoast.library.a_2.a(context, new a_2.b_2()
                .b(context.getResources().getColor(R.color.toast_info_bg))
                .a(context.getResources().getColor(R.color.toast_error_bg))
                .d(context.getResources().getColor(R.color.toast_success_bg))
                .f(context.getResources().getColor(R.color.toast_waring_bg))
                .c(context.getResources().getColor(R.color.toast_normal_bg))
                .a());
    }

    public static void showInfoToast(@StringRes int resId) {
        // Non-positive resource ids are ignored silently, with no toast shown.
        if (resId <= 0)
            return;
        com.felix.atoast.library.a_2.b(resId);
    }

    @Deprecated
    public static void showNormalToast(@StringRes int resId) {
        if (resId <= 0)
            return;
        com.felix.atoast.library.a_2.c(resId);
    }

    public static void showSuccessToast(@StringRes int resId) {
        if (resId <= 0)
            return;
        com.felix.atoast.library.a_2.d(resId);
    }

    public static void showWarningToast(@StringRes int resId) {
        if (resId <= 0)
            return;
        com.felix.atoast.library.a_2.e(resId);
    }

    public static void showInfoToast(@NonNull String text) {
        // Null or empty text is ignored silently; TextUtils.isEmpty covers both cases.
        if (TextUtils.isEmpty(text))
            return;
        com.felix.atoast.library.a_2.b(text);
    }

    @Deprecated
    public static void showNormalToast(@NonNull String text) {
        if (TextUtils.isEmpty(text))
            return;
        com.felix.atoast.library.a_2.c(text);
    }

    public static void showSuccessToast(@NonNull String text) {
        if (TextUtils.isEmpty(text))
            return;
        com.felix.atoast.library.a_2.d(text);
    }

    public static void showWarningToast(@NonNull String text) {
        if (TextUtils.isEmpty(text))
            return;
        com.felix.atoast.library.a_2.e(text);
    }

    public static void showErrorToast(@StringRes int resId) {
        if (resId <= 0)
            return;
        com.felix.atoast.library.a_2.a(resId);
    }

    public static void showErrorToast(@NonNull String text) {
        if (TextUtils.isEmpty(text))
            return;
        com.felix.atoast.library.a_2.a(text);
    }
}
