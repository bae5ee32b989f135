/*
 * Passes each message given to post() to every current subscriber, with no filtering or caching.
 * The SerializedSubject allows posting from several threads.
 */
package com.dalvebex.tongzhuogame.ws.type;

import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Socket 消息总线
 */
public final class RxStreetMessageBus {

    private final Subject<WsMessage, WsMessage> bus = new SerializedSubject<>(PublishSubject.create());

    private RxStreetMessageBus() {
    }

    private static class RxBusHolder {
        private static final RxStreetMessageBus INSTANCE = new RxStreetMessageBus();
    }

    public static RxStreetMessageBus getDefault() {
        return RxBusHolder.INSTANCE;
    }

    public Observable<WsMessage> toObservable() {
        return bus.asObservable();
    }

    /**
     * ofType drops items that are not instances of tClass and casts the rest, so a subscriber sees
     * only that class.
     */
    public <T> Observable<T> toObservable(Class<T> tClass) {
        return bus.ofType(tClass);
    }

    public void post(WsMessage obj) {
        bus.onNext(obj);
    }
}
