/*
 * Shows reward messages from the current user on the right through RewardDelegate's binding,
 * mirrored by LeftRewardDelegate.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class RightRewardDelegate extends RewardDelegate {

    RightRewardDelegate(ConversationAdapter.ConversationListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        return AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        // Reuses the right gift layout, so reward and gift rows share one layout.
        return R.layout.ui_im_right_gift_message;
    }
}
