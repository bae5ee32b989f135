/*
 * Fieldless event type. Its instances carry no data and compare by identity.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.model;

public class GroupSettingEvent {
}
