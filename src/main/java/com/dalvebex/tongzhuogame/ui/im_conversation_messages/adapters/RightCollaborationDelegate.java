/*
 * Collaboration message delegate for the current user's own messages, bound with the right
 * collaboration layout; binding and clicks come from GroupCollaborationDelegate.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class RightCollaborationDelegate extends GroupCollaborationDelegate {

    public RightCollaborationDelegate(GroupCollaborationListener collaborationListener) {
        super(collaborationListener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Mirrors LeftCollaborationDelegate's check, so each message matches exactly one side.
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_collaboration_message;
    }

}
