package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

/**
 * Message whose text is its content, as the conversation list reads it.
 */
public abstract class TextContentMessage extends BaseMessage {

    public abstract String getContent();
}
