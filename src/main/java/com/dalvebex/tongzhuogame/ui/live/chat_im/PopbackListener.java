package com.dalvebex.tongzhuogame.ui.live.chat_im;

/**
 * The host of a chat conversation: closes the conversation and returns to the chat list.
 */
public interface PopbackListener {

    void popback();
}
