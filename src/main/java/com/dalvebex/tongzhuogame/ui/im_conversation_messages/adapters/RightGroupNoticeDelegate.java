/*
 * Binds group notice messages through GroupNoticeDelegate with the right notice layout, taking
 * only senders whose uid AppLike.isMyself accepts.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class RightGroupNoticeDelegate extends GroupNoticeDelegate {


    public RightGroupNoticeDelegate(GroupNoticeDelegate.GroupNoticeListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // This is the exact opposite of the LeftGroupNoticeDelegate test.
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_group_notice_message;
    }
}
