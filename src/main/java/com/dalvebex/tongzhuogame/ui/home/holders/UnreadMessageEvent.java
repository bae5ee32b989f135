package com.dalvebex.tongzhuogame.ui.home.holders;

/**
 * Posted when the unread message count changes.
 */
public class UnreadMessageEvent {
}
