/*
 * Binds text messages through TextTruthDelegate with the right text layout, for senders whose uid
 * AppLike.isMyself accepts.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class RightTextDelegate extends TextTruthDelegate {

    public RightTextDelegate(TextDelegate.TextDelegateListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // This is the exact opposite of the LeftTextDelegate test.
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_text_message;
    }
}
