/*
 * Flash-image delegate for the current user's own messages, drawn with the right flash-image
 * layout; click handling comes from FlashImageDelegate and its listener.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class RightFlashImageDelegate extends FlashImageDelegate {

    public RightFlashImageDelegate(FlashImageClickListener flashImageListener) {
        super(flashImageListener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // True only when the sender's uid is the current user's.
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_flash_image_message;
    }
}
