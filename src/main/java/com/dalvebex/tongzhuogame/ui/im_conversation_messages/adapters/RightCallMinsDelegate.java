/*
 * Call-minutes delegate for messages sent by the current user, bound with the right-side layout;
 * rendering and clicks come from CallMinsDelegate.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class RightCallMinsDelegate extends CallMinsDelegate {

    RightCallMinsDelegate(CallMinsListener callMinsListener, Resources resources) {
        super(callMinsListener, resources);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Exact negation of LeftCallMinsDelegate's test, so the pair splits messages by sender.
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_call_mins_message;
    }

}
