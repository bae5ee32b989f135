package com.dalvebex.tongzhuogame.ui.call_incoming.event;

/**
 * Posted when an incoming call reaches the open call screen.
 */
public class CallIncomingEvent {
}
