/*
 * Passes any object given to post() to current subscribers through a serialized PublishSubject,
 * replaying nothing to later subscribers.
 */
package com.dalvebex.tongzhuogame.ws.type;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Socket消息总线
 */
public final class RxWsMessageBus {

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private RxWsMessageBus() {
    }

    private static class RxBusHolder {
        private static final RxWsMessageBus INSTANCE = new RxWsMessageBus();
    }

    public static RxWsMessageBus getDefault() {
        return RxBusHolder.INSTANCE;
    }

    /**
     * The bus holds plain Objects, so this typed view is how callers observe it; items of other
     * classes are skipped.
     */
    public <T> Observable<T> toObservable(Class<T> tClass) {
        return bus.ofType(tClass);
    }

    public void post(Object obj) {
        bus.onNext(obj);
    }
}
