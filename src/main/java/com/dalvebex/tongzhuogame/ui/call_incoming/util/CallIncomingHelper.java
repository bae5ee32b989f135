package com.dalvebex.tongzhuogame.ui.call_incoming.util;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.EndCallEvent;

import org.greenrobot.eventbus.EventBus;

import q.r.a_2;

public final class CallIncomingHelper {

    private CallIncomingHelper() {
    }

    /**
     * The EndCallEvent(1) goes to eventBus before the callback runs. A null callback is skipped.
     */
    public static void dispatchCallEnd(EventBus eventBus, a_2 callback) {
        eventBus.c(new EndCallEvent(1));
        if (callback != null) callback.call();
    }

}
