/*
 * Binds group notice messages through GroupNoticeDelegate with the left notice layout, taking only
 * senders whose uid AppLike.isMyself rejects.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class LeftGroupNoticeDelegate extends GroupNoticeDelegate {

    public LeftGroupNoticeDelegate(GroupNoticeDelegate.GroupNoticeListener listener) {
        super(listener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // This is the negated form of the RightGroupNoticeDelegate test.
        return !AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_group_notice_message;
    }
}
