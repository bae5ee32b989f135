/*
 * Shows messages handled by DoudizhuDelegate on the left when another user sent them;
 * RightDoudizhuDelegate covers the current user's side.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class LeftDoudizhuDelegate extends DoudizhuDelegate {

    public LeftDoudizhuDelegate(DoudizhuDelegate.DoudizhuCallback listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        // Decided only by the sender: any uid other than the current user's.
        return !AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_doudizhu_message;
    }
}
