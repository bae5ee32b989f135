/*
 * View holder not tied to RecyclerView that binds its fields to itemView with ButterKnife on
 * construction and owns click and other subscriptions through a ClickSubscriptionHelper. release
 * unbinds the views and unsubscribes everything; BaseFragment calls it for holders added with
 * addHolder when its view is destroyed.
 */
package com.dalvebex.common.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseViewHolder2 {

    private final Unbinder unbinder;

    private ClickSubscriptionHelper subscriptions;

    protected BaseViewHolder2(View itemView) {
        unbinder = ButterKnife.bind(this, itemView);
        subscriptions = new ClickSubscriptionHelper();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.addSubscription(subscription);
    }

    protected void removeSubscription(Subscription subscription) {
        subscriptions.removeSubscription(subscription);
    }

    public void release() {

        // Unbinding resets bound view fields to null, so the holder must not touch its views after
        // release.
        unbinder.unbind();

        unsubscribeAll();
    }

    protected void unsubscribeAll() {

        subscriptions.unsubscribeAll();
    }

    protected void addClickListener(View view, Action1<Void> action1) {
        subscriptions.addClickListener(view, action1);
    }

    protected void addFastClickListener(View view, Action1<Void> action1) {
        subscriptions.addFastClickListener(view, action1);
    }
}
