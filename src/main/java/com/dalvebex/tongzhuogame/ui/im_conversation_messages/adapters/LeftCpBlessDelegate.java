/*
 * Binds CpBless messages through CpBlessDelegate for senders whose uid AppLike.isMyself rejects,
 * inflating R.layout.ui_im_left_share_live_message.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class LeftCpBlessDelegate extends CpBlessDelegate {

    public LeftCpBlessDelegate(IMMessageDelegate.IMMessageListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // This is the negated form of the RightCpBlessDelegate test.
        return !AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_share_live_message;
    }
}
