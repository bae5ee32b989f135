/*
 * Shows a refusal message from the current user in the right text bubble layout, with
 * CpRefuseDelegate doing the binding.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class CpRefuseRightTextDelegate extends CpRefuseDelegate {

    @Override
    protected boolean matches(BaseMessage message) {
        // True only when the sender's uid is the current user's.
        return AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_text_message;
    }
}
