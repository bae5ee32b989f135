package com.dalvebex.tongzhuogame.ws.type;

import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import q.g_2;
import q.x.c_2;
import q.x.e_2;
import q.x.f_2;

/**
 * Socket 消息总线
 */
public final class RxStreetMessageBus {

    /**
     * No filtering and no caching: every posted message reaches all subscribers.
     */
    private final f_2<WsMessage, WsMessage> bus = new e_2<>(c_2.g0());

    private RxStreetMessageBus() {
    }

    private static class RxBusHolder {
        private static final RxStreetMessageBus INSTANCE = new RxStreetMessageBus();
    }

    public static RxStreetMessageBus getDefault() {
        return RxBusHolder.INSTANCE;
    }

    public g_2<WsMessage> toObservable() {
        return bus.b();
    }

    /**
     * Gives a stream of only those posted messages that are instances of tClass.
     */
    public <T> g_2<T> toObservable(Class<T> tClass) {
        return bus.c(tClass);
    }

    public void post(WsMessage obj) {
        bus.a(obj);
    }
}
