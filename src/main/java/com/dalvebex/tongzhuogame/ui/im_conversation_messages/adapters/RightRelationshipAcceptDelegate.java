/*
 * Shows relationship accept messages from the current user on the right, bound by
 * RelationshipAcceptDelegate with a text listener.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class RightRelationshipAcceptDelegate extends RelationshipAcceptDelegate {

    RightRelationshipAcceptDelegate(TextDelegate.TextDelegateListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        return AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        // Reuses the generic right text bubble layout rather than a layout of its own.
        return R.layout.ui_im_right_text_message;
    }
}
