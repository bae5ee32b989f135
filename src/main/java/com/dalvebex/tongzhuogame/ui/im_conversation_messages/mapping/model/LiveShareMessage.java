package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model;

import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

/**
 * Shared live or party room, as the conversation list reads it.
 */
public abstract class LiveShareMessage extends BaseMessage {

    public abstract ShareInnerInfo getShareInfo();
}
