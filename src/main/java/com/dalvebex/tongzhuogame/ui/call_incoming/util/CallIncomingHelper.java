/*
 * Static helper that posts an EndCallEvent built with the argument 1 to the given EventBus, then
 * runs the callback if one is passed.
 */
package com.dalvebex.tongzhuogame.ui.call_incoming.util;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.EndCallEvent;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action0;

public final class CallIncomingHelper {

    private CallIncomingHelper() {
    }

    public static void dispatchCallEnd(EventBus eventBus, Action0 callback) {
        eventBus.post(new EndCallEvent(1));
        if (callback != null) callback.call();
    }

}
