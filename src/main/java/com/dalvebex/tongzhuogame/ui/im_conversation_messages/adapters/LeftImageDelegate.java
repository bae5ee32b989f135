/*
 * Binds image messages through ImageDelegate with the left image layout, for senders whose uid
 * AppLike.isMyself rejects.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class LeftImageDelegate extends ImageDelegate {

    public LeftImageDelegate(ImageListener imageListener) {
        super(imageListener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // This is the negated form of the test in the right-side delegates.
        return !AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_image_message;
    }
}
