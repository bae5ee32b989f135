/*
 * Binds collaboration messages through CollaborationDelegate with the right collaboration layout,
 * taking only messages whose sender uid AppLike.isMyself accepts.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class RightCollaborationDelegate2 extends CollaborationDelegate {

    public RightCollaborationDelegate2(GroupCollaborationListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // This is the exact opposite of the LeftCollaborationDelegate2 test.
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_collaboration_message;
    }
}
