package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

/**
 * Accepted cp letter (tz_type cp_accept).
 */
public abstract class CpLetterAcceptMessage extends BaseMessage {
}
