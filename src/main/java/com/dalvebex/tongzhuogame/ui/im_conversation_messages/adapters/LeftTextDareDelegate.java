/*
 * Text-dare delegate for messages not sent by the current user, using the ordinary left text
 * layout; everything else is inherited from TextDareDelegate.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class LeftTextDareDelegate extends TextDareDelegate {

    public LeftTextDareDelegate(TextDelegate.TextDelegateListener textDelegateListener) {
        super(textDelegateListener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Opposite of RightTextDareDelegate's sender check.
        return !AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_text_message;
    }
}
