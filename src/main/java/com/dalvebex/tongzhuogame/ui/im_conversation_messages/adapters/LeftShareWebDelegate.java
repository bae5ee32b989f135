/*
 * Shows shared web messages from other users on the left; ShareWebDelegate binds them with the
 * deep link router and listener given here.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

public class LeftShareWebDelegate extends ShareWebDelegate {

    public LeftShareWebDelegate(DeepLinkRouter router, ShareWebDelegate.WebActionListener listener) {
        super(router, listener);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        return !AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        // Borrows the share live layout, so changes to it also reach the live and group share
        // rows.
        return R.layout.ui_im_left_share_live_message;
    }
}
