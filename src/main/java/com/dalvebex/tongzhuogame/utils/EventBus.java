package com.dalvebex.tongzhuogame.utils;

import q.g_2;
import q.x.c_2;
import q.x.e_2;
import q.x.f_2;

/**
 * Process-wide bus; subscribers receive only events posted after they subscribe, filtered by
 * class.
 */
public final class EventBus {

    private final f_2<Object, Object> subject = new e_2<>(c_2.g0());

    public static EventBus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private EventBus() {
    }

    public void post(Object object) {
        subject.a(object);
    }

    public <T> g_2<T> observe(Class<T> classFilter) {
        return subject.c(classFilter);
    }

    /**
     * Holder idiom: the instance is created lazily, with class-loading thread safety.
     */
    private static class InstanceHolder {
        private static final EventBus INSTANCE = new EventBus();
    }
}
