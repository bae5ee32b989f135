/*
 * Shows shared live messages from other users on the left; ShareLiveDelegate binds them with the
 * deep link router and listener given here.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

public class LeftShareLiveDelegate extends ShareLiveDelegate {

    public LeftShareLiveDelegate(DeepLinkRouter router, ShareLiveDelegate.LiveActionListener listener) {
        super(router, listener);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        return !AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        // Also inflated by the left share group and share web delegates, so editing it changes
        // those rows too.
        return R.layout.ui_im_left_share_live_message;
    }
}
