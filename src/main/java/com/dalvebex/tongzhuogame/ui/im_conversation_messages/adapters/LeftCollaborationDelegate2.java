/*
 * Binds collaboration messages through CollaborationDelegate with the left collaboration layout,
 * taking only messages whose sender uid AppLike.isMyself rejects.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class LeftCollaborationDelegate2 extends CollaborationDelegate {

    public LeftCollaborationDelegate2(GroupCollaborationListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // This test is the negation of the one in RightCollaborationDelegate2.
        return !AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_collaboration_message;
    }
}
