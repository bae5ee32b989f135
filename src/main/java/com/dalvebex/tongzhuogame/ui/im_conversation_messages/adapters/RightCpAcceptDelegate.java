/*
 * Renders CpAccept messages whose sender uid AppLike.isMyself accepts, using the right CpAccept
 * layout.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class RightCpAcceptDelegate extends CpAcceptDelegate {

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Opposite of the LeftCpAcceptDelegate test.
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_cp_accept_message;
    }
}
