/*
 * Process-wide publish/subscribe bus: post pushes any object into one serialized PublishSubject,
 * and observe returns only items of the requested class, subclasses included. Subscribers see only
 * events posted after they subscribe.
 */
package com.dalvebex.tongzhuogame.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public final class EventBus {

    /**
     * SerializedSubject lets post be called from several threads at once.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    public static EventBus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private EventBus() {
    }

    public void post(Object object) {
        subject.onNext(object);
    }

    public <T> Observable<T> observe(Class<T> classFilter) {
        return subject.ofType(classFilter);
    }

    private static class InstanceHolder {
        private static final EventBus INSTANCE = new EventBus();
    }
}
