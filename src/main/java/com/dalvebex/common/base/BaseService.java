/*
 * Base service that registers itself on a subclass-supplied EventBus in onCreate, and in onDestroy
 * unregisters and unsubscribes the subscriptions collected through addSubscribe. A registration
 * that raises EventBusException is ignored.
 */
package com.dalvebex.common.base;

import android.app.Service;
import android.support.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseService extends Service {

    private CompositeSubscription mCompositeSubscription = null;

    protected abstract @NonNull EventBus getBus();

    protected void addSubscribe(Subscription subscription) {
        // Recreated when null or unsubscribed, so subscriptions added after unSubscribeAll are
        // still kept.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!getBus().isRegistered(this)) {
            try {
                getBus().register(this);
            } catch (EventBusException ignored) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // Checked because onCreate may have skipped registration after an EventBusException.
        if (getBus().isRegistered(this)) {
            getBus().unregister(this);
        }
        // Unsubscribes and nulls the container before super.onDestroy.
        unSubscribeAll();
        super.onDestroy();
    }

    protected void unSubscribeAll() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        mCompositeSubscription = null;
    }
}
