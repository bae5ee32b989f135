package com.dalvebex.common.base;

import android.app.Service;
import android.support.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import q.o_2;

/**
 * Service base that holds its bus call for its whole life and keeps subscriptions until onDestroy.
 */
public abstract class BaseService extends Service {

    private q.y.b_2 mCompositeSubscription = null;

    protected abstract @NonNull EventBus getBus();

    protected void addSubscribe(o_2 subscription) {
        if (mCompositeSubscription == null || mCompositeSubscription.c()) {
            mCompositeSubscription = new q.y.b_2();
        }
        mCompositeSubscription.a(subscription);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Guarded against repeating the call. EventBusException is ignored.
        if (!getBus().b(this)) {
            try {
                getBus().e(this);
            } catch (EventBusException ignored) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // The bus and subscriptions are released before super.onDestroy.
        if (getBus().b(this)) {
            getBus().g(this);
        }
        unSubscribeAll();
        super.onDestroy();
    }

    protected void unSubscribeAll() {
        if (mCompositeSubscription != null && !mCompositeSubscription.c()) {
            mCompositeSubscription.o();
        }
        mCompositeSubscription = null;
    }
}
