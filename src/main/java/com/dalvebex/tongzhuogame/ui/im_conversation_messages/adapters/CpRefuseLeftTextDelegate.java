/*
 * Shows a refusal message from another user in the left text bubble layout, with CpRefuseDelegate
 * doing the binding.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class CpRefuseLeftTextDelegate extends CpRefuseDelegate {

    @Override
    protected boolean matches(BaseMessage message) {
        // True when the sender's uid is not the current user's.
        return !AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_text_message;
    }
}
