package com.dalvebex.tongzhuogame.utils.widget.wsswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewSwitcher;

import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Switches between two rows made by the factory: each new message goes into the hidden row, which
 * then slides in. Text rows are {@link WsSwitcherLayout}, gift rows {@link WsGiftSwitcherLayout}.
 */
public class WsSwitcher extends ViewSwitcher {

    public WsSwitcher(Context context) {
        super(context);
    }

    public WsSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(WsMessage message) {
        View next = getNextView();
        if (next instanceof WsSwitcherLayout) {
            ((WsSwitcherLayout) next).bind(message);
        }
        showNext();
    }

    /**
     * Plays gift messages. When appending, a run of the same sender and gift on screen is extended;
     * otherwise the messages start in the next row.
     */
    public void playMessages(List<WsMessage<GiftData>> messages, boolean isAppending,
                             Action1<GiftData> giftCallback, Action0 finishCallback) {
        if (isAppending && tryAppendMessages(messages)) {
            return;
        }
        View next = getNextView();
        if (next instanceof WsGiftSwitcherLayout) {
            ((WsGiftSwitcherLayout) next).show(messages, giftCallback, finishCallback);
        }
        showNext();
    }

    public boolean tryAppendMessages(List<WsMessage<GiftData>> messages) {
        View current = getCurrentView();
        return current instanceof WsGiftSwitcherLayout
                && ((WsGiftSwitcherLayout) current).tryUpdateMessages(messages);
    }
}
