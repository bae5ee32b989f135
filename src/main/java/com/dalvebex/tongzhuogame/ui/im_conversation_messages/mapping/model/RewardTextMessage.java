package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

/**
 * Reward message (tz_type reward), listed as a reward in the conversation list.
 */
public abstract class RewardTextMessage extends BaseMessage {
}
