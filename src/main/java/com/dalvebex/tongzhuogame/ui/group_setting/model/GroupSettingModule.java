package com.dalvebex.tongzhuogame.ui.group_setting.model;

/**
 * Posted on the EventBus after a group's push setting changed; subscribers reload the groups that
 * get no push.
 */
public class GroupSettingModule {
}
