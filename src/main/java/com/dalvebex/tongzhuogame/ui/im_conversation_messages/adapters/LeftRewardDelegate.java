/*
 * Shows reward messages from other users on the left through RewardDelegate's binding, mirrored by
 * RightRewardDelegate.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class LeftRewardDelegate extends RewardDelegate {

    LeftRewardDelegate(ConversationAdapter.ConversationListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        return !AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        // Reuses the left gift layout, so reward and gift rows share one layout.
        return R.layout.ui_im_left_gift_message;
    }
}
