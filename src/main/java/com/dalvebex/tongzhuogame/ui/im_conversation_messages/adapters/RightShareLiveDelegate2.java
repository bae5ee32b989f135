/*
 * Shows the current user's messages through ShareWebDelegate, with its deep link router and web
 * action listener, in the right share-live layout.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

public class RightShareLiveDelegate2 extends ShareWebDelegate {

    public RightShareLiveDelegate2(DeepLinkRouter deepLinkRouter, WebActionListener shareWebListener) {
        super(deepLinkRouter, shareWebListener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Matches only messages whose sender is the current user.
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_share_live_message;
    }
}
