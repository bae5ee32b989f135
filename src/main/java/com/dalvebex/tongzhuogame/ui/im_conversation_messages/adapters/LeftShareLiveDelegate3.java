/*
 * Binds messages through UserImpressionDelegate with the left share-live layout, for senders whose
 * uid AppLike.isMyself rejects.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class LeftShareLiveDelegate3 extends UserImpressionDelegate {

    public LeftShareLiveDelegate3(IMMessageDelegate.IMMessageListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // This is the negated form of the RightShareLiveDelegate3 test.
        return !AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_share_live_message;
    }
}
