/*
 * Shows shared group messages from the current user on the right, bound by ShareGroupDelegate with
 * the listener given here.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class RightShareGroupDelegate extends ShareGroupDelegate {

    public RightShareGroupDelegate(ShareGroupDelegate.GroupActionListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        return AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        // Uses the right share live layout, the same one RightShareLiveDelegate inflates.
        return R.layout.ui_im_right_share_live_message;
    }
}
