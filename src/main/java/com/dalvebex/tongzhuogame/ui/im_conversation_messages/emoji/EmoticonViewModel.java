/*
 * Base of the emoticon models; each subclass reports its kind through getType.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji;

public abstract class EmoticonViewModel
{
    public static final String TYPE_EMOJI = "emoji";

    public abstract String getType();
}
