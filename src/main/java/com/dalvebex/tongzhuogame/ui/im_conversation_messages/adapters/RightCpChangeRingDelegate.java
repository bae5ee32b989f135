/*
 * Outgoing-side variant of CpChangeRingDelegate: it accepts messages sent by the current user and
 * shows them with the right text-message layout.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class RightCpChangeRingDelegate extends CpChangeRingDelegate {

    @Override
    protected boolean matches(BaseMessage message) {
        // This is the exact opposite of the left-side test, so the two variants split every sender
        // between them with no overlap.
        return AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_text_message;
    }
}
