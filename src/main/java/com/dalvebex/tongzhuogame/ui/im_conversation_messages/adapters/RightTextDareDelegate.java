/*
 * Text-dare delegate for the current user's own messages, using the right text layout; everything
 * else is inherited from TextDareDelegate.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class RightTextDareDelegate extends TextDareDelegate {

    public RightTextDareDelegate(TextDelegate.TextDelegateListener textDelegateListener) {
        super(textDelegateListener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Opposite of LeftTextDareDelegate's sender check.
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_text_message;
    }
}
