package com.dalvebex.tongzhuogame.ui.home.holders;

/**
 * Posted when the home tabs' badges change (my info marks the "me" badge seen); subscribers
 * refresh their badges.
 */
public class SystemMsgEvent {
}
