/*
 * Base presenter that ties RxJava subscriptions and event-bus registration to the attached view.
 * attachView registers with the bus from getEventBus. detachView unregisters, and unless the
 * instance is retained it also unsubscribes everything collected through addSubscription.
 */
package com.dalvebex.tongzhuogame.base;

import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public abstract class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    private CompositeSubscription subscriptions = null;

    @NonNull
    protected abstract EventBus getEventBus();

    protected void unsubscribeAll() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        // Set to null so that the next addSubscription builds a new container.
        subscriptions = null;
    }

    protected void addSubscription(Subscription subscription) {

        // A subscription added while no view is attached is unsubscribed at once and not kept.
        if (!isViewAttached()) {
            subscription.unsubscribe();
            return;
        }
        // A CompositeSubscription that has been unsubscribed cannot hold new members, so a new one
        // is created lazily here.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    protected void removeSubscription(Subscription subscription) {

        if (subscriptions != null) {
            subscriptions.remove(subscription);
        }
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        if (getEventBus() != null && !getEventBus().isRegistered(this)) {
            try {
                getEventBus().register(this);
            } catch (EventBusException e) {
                // registration failure is ignored
            }
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        // With retainInstance true, running subscriptions stay alive across detachment.
        if (!retainInstance) {
            unsubscribeAll();
        }

        if (getEventBus() != null && getEventBus().isRegistered(this)) {
            getEventBus().unregister(this);
        }
    }
}
