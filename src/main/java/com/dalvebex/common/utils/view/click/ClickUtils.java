package com.dalvebex.common.utils.view.click;

import android.view.View;

import com.dalvebex.common.utils.net.RxUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Click listeners that take one click per second, so a double tap acts once. The listener lives
 * as long as the view.
 */
public final class ClickUtils {

    private static final int CLICK_WINDOW_MS = 1000;

    private ClickUtils() {
    }

    public static Subscription setClickListener(View view, Action1<Void> action) {
        return RxView.clicks(view)
                .throttleFirst(CLICK_WINDOW_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, RxUtils.IgnoreErrorProcessor);
    }

    public static Subscription setOnClickListener(View view, Action1<Void> action) {
        return setClickListener(view, action);
    }

    public static Subscription setOnClick(View view, Action1<Void> action) {
        return setClickListener(view, action);
    }

    public static Subscription bindClick(View view, Action1<Void> action) {
        return setClickListener(view, action);
    }
}
