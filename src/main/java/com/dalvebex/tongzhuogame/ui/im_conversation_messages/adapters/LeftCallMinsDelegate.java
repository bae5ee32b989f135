/*
 * Call-minutes delegate for messages sent by someone other than the current user, drawn with the
 * left-side layout; rendering and clicks come from CallMinsDelegate.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class LeftCallMinsDelegate extends CallMinsDelegate {

    LeftCallMinsDelegate(CallMinsDelegate.CallMinsListener callMinsListener, Resources resources) {
        super(callMinsListener, resources);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Exact negation of RightCallMinsDelegate's test, so the pair splits messages by sender.
        return !AppLike.isMyself(baseMessage.getSender().uid());
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_call_mins_message;
    }
}
