/*
 * Binds CpBless messages through CpBlessDelegate for senders whose uid AppLike.isMyself accepts,
 * inflating R.layout.ui_im_right_share_live_message.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class RightCpBlessDelegate extends CpBlessDelegate {

    public RightCpBlessDelegate(IMMessageDelegate.IMMessageListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // This is the exact opposite of the LeftCpBlessDelegate test.
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_share_live_message;
    }
}
