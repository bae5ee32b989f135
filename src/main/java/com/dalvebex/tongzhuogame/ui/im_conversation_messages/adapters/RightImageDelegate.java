/*
 * Right-hand image delegate built on ImageDelegate. It hands the image listener straight to the
 * base class, accepts only messages sent by the current user, and inflates the right image-message
 * layout.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class RightImageDelegate extends ImageDelegate {

    public RightImageDelegate(ImageListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        // The sender's uid is the only thing that decides the side.
        return AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_image_message;
    }
}
