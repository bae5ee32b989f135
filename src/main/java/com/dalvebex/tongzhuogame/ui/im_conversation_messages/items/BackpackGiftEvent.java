package com.dalvebex.tongzhuogame.ui.im_conversation_messages.items;

/**
 * 背包礼物赠送、使用消息
 */

public class BackpackGiftEvent {
}
