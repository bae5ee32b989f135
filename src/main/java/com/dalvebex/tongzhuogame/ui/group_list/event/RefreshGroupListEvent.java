/*
 * Empty marker event with no data; its type alone is the message.
 */
package com.dalvebex.tongzhuogame.ui.group_list.event;

public class RefreshGroupListEvent {
}
