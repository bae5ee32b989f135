package com.dalvebex.tongzhuogame.ui.home.holders;

/**
 * Posted when a system message arrives; subscribers refresh their badges.
 */
public class SystemMsgEvent {
}
