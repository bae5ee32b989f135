/*
 * Shows flash image messages from other users on the left; FlashImageDelegate does the binding and
 * RightFlashImageDelegate handles the current user's side.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class LeftFlashImageDelegate extends FlashImageDelegate {

    public LeftFlashImageDelegate(FlashImageDelegate.FlashImageClickListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        // True for any sender other than the current user.
        return !AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_flash_image_message;
    }
}
