package com.dalvebex.tongzhuogame.ui.live.chat_im;

/**
 * Host of the chat conversation screen: pops the conversation off the back stack and returns to
 * the chat list.
 */
public interface PopbackListener {

    void popback();
}
