/*
 * Shows shared group messages from other users on the left, bound by ShareGroupDelegate with the
 * listener given here.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class LeftShareGroupDelegate extends ShareGroupDelegate {

    public LeftShareGroupDelegate(ShareGroupDelegate.GroupActionListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        return !AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        // Uses the share live layout, the same one LeftShareLiveDelegate and LeftShareWebDelegate
        // inflate.
        return R.layout.ui_im_left_share_live_message;
    }
}
