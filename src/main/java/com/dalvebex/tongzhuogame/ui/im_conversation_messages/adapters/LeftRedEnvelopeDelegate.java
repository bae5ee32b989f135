/*
 * Shows red envelope messages from other users on the left using RedEnvelopeDelegate's binding;
 * RightRedEnvelopeDelegate is the current user's counterpart.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class LeftRedEnvelopeDelegate extends RedEnvelopeDelegate {

    /**
     * Package-private although the class is public, so only this package can create it.
     */
    LeftRedEnvelopeDelegate(RedEnvelopeDelegate.RedEnvelopeClickListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        return !AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_red_envelope_message;
    }
}
