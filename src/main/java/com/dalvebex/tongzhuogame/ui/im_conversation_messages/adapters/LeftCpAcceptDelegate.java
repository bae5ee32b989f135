/*
 * Renders CpAccept messages from a sender whose uid AppLike.isMyself rejects, using the left
 * CpAccept layout.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class LeftCpAcceptDelegate extends CpAcceptDelegate {

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Negation of the sender test in RightCpAcceptDelegate.
        return !AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_cp_accept_message;
    }
}
