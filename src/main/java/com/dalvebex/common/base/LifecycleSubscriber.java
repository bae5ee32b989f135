package com.dalvebex.common.base;

import com.dalvebex.common.utils.net.RxUtils;

import q.o_2;

/**
 * Ties subscriptions to lifecycleSource events: destroySubscriptions gets o() on event l. Click
 * subscriptions get o() on event k and are replaced on event f.
 */
public class LifecycleSubscriber {

    protected final d.k.a.d_2 lifecycleSource;
    private final q.y.b_2 destroySubscriptions;
    private q.y.b_2 clickSubscriptions;

    public LifecycleSubscriber(d.k.a.d_2 lifecycleSource) {
        this.lifecycleSource = lifecycleSource;
        this.destroySubscriptions = new q.y.b_2();

        d.k.a.h.b_2.a(this.lifecycleSource, d.k.a.b_2.l)
                .b(new q.r.b_2<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LifecycleSubscriber.this.destroySubscriptions.o();
                    }
                }, RxUtils.IgnoreErrorProcessor);

        d.k.a.h.b_2.a(this.lifecycleSource, d.k.a.b_2.f)
                .b(new q.r.b_2<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (clickSubscriptions != null) {
                            if (!clickSubscriptions.c()) {
                                clickSubscriptions.o();
                            }
                        }
                        // A new container is made after each f event, so later clicks go to a
                        // fresh set.
                        clickSubscriptions = new q.y.b_2();
                    }
                }, RxUtils.IgnoreErrorProcessor);

        d.k.a.h.b_2.a(this.lifecycleSource, d.k.a.b_2.k)
                .b(new q.r.b_2<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Keeps the object, so additions between k and the next f still go to it.
                        if (clickSubscriptions != null) {
                            if (!clickSubscriptions.c()) {
                                clickSubscriptions.o();
                            }
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Valid only after the first f event, because before that clickSubscriptions is null.
     */
    protected void addClickSubscription(o_2 subscription) {
        clickSubscriptions.a(subscription);
    }

    protected void addDestroySubscription(o_2 subscription) {
        destroySubscriptions.a(subscription);
    }
}
