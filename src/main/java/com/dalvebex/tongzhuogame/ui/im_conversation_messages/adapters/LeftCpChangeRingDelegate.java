/*
 * Incoming-side variant of CpChangeRingDelegate: it accepts messages whose sender is not the
 * current user and shows them with the left text-message layout.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class LeftCpChangeRingDelegate extends CpChangeRingDelegate {

    @Override
    protected boolean matches(BaseMessage message) {
        // This is the negation of the right-side delegate's test, so exactly one of the two
        // accepts any given sender.
        return !AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_text_message;
    }
}
