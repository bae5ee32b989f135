/*
 * Collects Rx subscriptions, chiefly throttled view-click streams, in a lazily created
 * CompositeSubscription. unsubscribeAll tears it down and discards it, so later additions start a
 * new one. Normal listeners pass one click per 1000 ms and fast ones one per 500 ms, delivered on
 * the main thread.
 */
package com.dalvebex.common.base;

import android.view.View;

import com.dalvebex.common.utils.net.RxUtils;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public final class ClickSubscriptionHelper {

    /**
     * throttleFirst windows: with 1000 ms, clicks at 0, 300 and 1100 ms run the action at 0 and
     * 1100; with 500 ms, clicks at 0, 300 and 600 run at 0 and 600.
     */
    private static final int CLICK_DELAY_MS = 1000;
    private static final int FAST_CLICK_DELAY_MS = 500;

    private CompositeSubscription subscriptions;

    public ClickSubscriptionHelper() {
        this.subscriptions = null;
    }

    protected void addSubscription(Subscription subscription) {

        // Recreated when null or already unsubscribed, because adding to an unsubscribed
        // CompositeSubscription unsubscribes the new subscription at once.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }

        subscriptions.add(subscription);
    }

    protected void removeSubscription(Subscription subscription) {
        if (subscriptions != null) {
            // Removal also unsubscribes the subscription; a null container holds nothing.
            subscriptions.remove(subscription);
        }
    }

    protected void addFastClickListener(View view, Action1<Void> action1) {
        addThrottledClickListener(view, FAST_CLICK_DELAY_MS, action1);
    }

    protected void unsubscribeAll() {

        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }

        subscriptions = null;
    }

    protected void addClickListener(View view, Action1<Void> action1) {
        addThrottledClickListener(view, CLICK_DELAY_MS, action1);
    }

    private void addThrottledClickListener(View view, int delayMs, Action1<Void> action1) {
        addSubscription(RxView.clicks(view).throttleFirst(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, RxUtils.IgnoreErrorProcessor));
    }
}
