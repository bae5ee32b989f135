/*
 * Gift message delegate for messages the current user sent, drawn with the right gift layout;
 * binding, user lookup and clicks come from GiftDelegate.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class RightGiftDelegate extends GiftDelegate {

    RightGiftDelegate(ConversationAdapter.ConversationListener conversationListener, UserRepo userRepo) {
        super(conversationListener, userRepo);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Negation of LeftGiftDelegate's test, so every message falls to exactly one of the two.
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_gift_message;
    }

}
