package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

/**
 * Shows the user's own web shares. It reuses the right share-live layout and passes the router on
 * for link handling.
 */
public class RightShareWebDelegate extends ShareWebDelegate {

    public RightShareWebDelegate(DeepLinkRouter router, ShareWebDelegate.WebActionListener listener) {
        super(router, listener);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        return AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_share_live_message;
    }
}
