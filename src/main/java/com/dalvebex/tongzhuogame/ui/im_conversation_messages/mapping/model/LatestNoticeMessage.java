package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model;

import com.dalvebex.model.latest_notice.LatestNoticeInfo;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

/**
 * Latest-notice message (a friend's new feed or game win), as the conversation list reads it.
 */
public abstract class LatestNoticeMessage extends BaseMessage {

    public abstract LatestNoticeInfo getLatestNoticeInfo();
}
