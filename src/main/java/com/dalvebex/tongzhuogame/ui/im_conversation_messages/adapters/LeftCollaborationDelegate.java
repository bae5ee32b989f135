/*
 * Collaboration message delegate for messages whose sender is not the current user, bound with the
 * left collaboration layout; binding and clicks come from GroupCollaborationDelegate.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class LeftCollaborationDelegate extends GroupCollaborationDelegate {

    public LeftCollaborationDelegate(GroupCollaborationListener collaborationListener) {
        super(collaborationListener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Mirrors RightCollaborationDelegate's check, so each message matches exactly one of the
        // two sides.
        return !AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_collaboration_message;
    }

}
