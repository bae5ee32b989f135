package com.dalvebex.tongzhuogame.ws.type;

import q.g_2;
import q.x.c_2;
import q.x.e_2;
import q.x.f_2;

/**
 * Socket消息总线
 */
public final class RxWsMessageBus {

    /**
     * Takes any object type; subscribers choose what they receive by class through toObservable.
     */
    private final f_2<Object, Object> bus = new e_2<>(c_2.g0());

    private RxWsMessageBus() {
    }

    private static class RxBusHolder {
        private static final RxWsMessageBus INSTANCE = new RxWsMessageBus();
    }

    public static RxWsMessageBus getDefault() {
        return RxBusHolder.INSTANCE;
    }

    /**
     * Only posts that are instances of tClass are delivered; other posts are skipped for this
     * subscriber.
     */
    public <T> g_2<T> toObservable(Class<T> tClass) {
        return bus.c(tClass);
    }

    public void post(Object obj) {
        bus.a(obj);
    }
}
