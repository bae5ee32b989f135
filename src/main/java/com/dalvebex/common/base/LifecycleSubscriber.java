package com.dalvebex.common.base;

import com.dalvebex.common.utils.net.RxUtils;

import com.trello.navi.Event;
import com.trello.navi.NaviComponent;
import com.trello.navi.rx.RxNavi;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Ties subscriptions to lifecycleSource events: destroySubscriptions are unsubscribed on DESTROY. Click
 * subscriptions are unsubscribed on STOP and replaced on START.
 */
public class LifecycleSubscriber {

    protected final NaviComponent lifecycleSource;
    private final CompositeSubscription destroySubscriptions;
    private CompositeSubscription clickSubscriptions;

    public LifecycleSubscriber(NaviComponent lifecycleSource) {
        this.lifecycleSource = lifecycleSource;
        this.destroySubscriptions = new CompositeSubscription();

        RxNavi.observe(this.lifecycleSource, Event.DESTROY)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LifecycleSubscriber.this.destroySubscriptions.unsubscribe();
                    }
                }, RxUtils.IgnoreErrorProcessor);

        RxNavi.observe(this.lifecycleSource, Event.START)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (clickSubscriptions != null) {
                            if (!clickSubscriptions.isUnsubscribed()) {
                                clickSubscriptions.unsubscribe();
                            }
                        }
                        // A new container is made after each START event, so later clicks go to a
                        // fresh set.
                        clickSubscriptions = new CompositeSubscription();
                    }
                }, RxUtils.IgnoreErrorProcessor);

        RxNavi.observe(this.lifecycleSource, Event.STOP)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Keeps the object, so additions between STOP and the next START still go to it.
                        if (clickSubscriptions != null) {
                            if (!clickSubscriptions.isUnsubscribed()) {
                                clickSubscriptions.unsubscribe();
                            }
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Valid only after the first START event, because before that clickSubscriptions is null.
     */
    protected void addClickSubscription(Subscription subscription) {
        clickSubscriptions.add(subscription);
    }

    protected void addDestroySubscription(Subscription subscription) {
        destroySubscriptions.add(subscription);
    }
}
