package com.dalvebex.common.base;

import android.view.View;

import com.dalvebex.common.utils.net.RxUtils;

import d.e.b.c.f_2;

import java.util.concurrent.TimeUnit;

import q.o_2;

/**
 * Holds click subscriptions for one owner. unsubscribeAll may be called repeatedly, and the next
 * add starts a new container.
 */
public final class ClickSubscriptionHelper {

    /**
     * Normal clicks use a 1000 ms window, fast clicks a 500 ms one.
     */
    private static final int CLICK_DELAY_MS = 1000;
    private static final int FAST_CLICK_DELAY_MS = 500;

    private q.y.b_2 subscriptions;

    public ClickSubscriptionHelper() {
        this.subscriptions = null;
    }

    protected void addSubscription(o_2 subscription) {

        if (subscriptions == null || subscriptions.c()) {
            subscriptions = new q.y.b_2();
        }

        subscriptions.a(subscription);
    }

    protected void removeSubscription(o_2 subscription) {
        // Nothing to remove before the first add or after unsubscribeAll.
        if (subscriptions != null) {
            subscriptions.b(subscription);
        }
    }

    protected void addFastClickListener(View view, q.r.b_2<Void> action1) {
        addThrottledClickListener(view, FAST_CLICK_DELAY_MS, action1);
    }

    protected void unsubscribeAll() {

        if (subscriptions != null && !subscriptions.c()) {
            subscriptions.o();
        }

        subscriptions = null;
    }

    protected void addClickListener(View view, q.r.b_2<Void> action1) {
        addThrottledClickListener(view, CLICK_DELAY_MS, action1);
    }

    private void addThrottledClickListener(View view, int delayMs, q.r.b_2<Void> action1) {
        addSubscription(f_2.e(view).n(delayMs, TimeUnit.MILLISECONDS)
                .a(q.p.e.a_2.b())
                .b(action1, RxUtils.IgnoreErrorProcessor));
    }
}
