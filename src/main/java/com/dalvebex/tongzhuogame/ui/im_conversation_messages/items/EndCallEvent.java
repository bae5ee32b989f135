/*
 * Carries one integer kind, meant to be TYPE_NORMAL or TYPE_FOOTER, fixed at construction; the
 * constructor accepts any int unchanged.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.items;

/**
 * 结束通话消息
 */
public class EndCallEvent {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FOOTER = 1;

    private int type;

    public EndCallEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
