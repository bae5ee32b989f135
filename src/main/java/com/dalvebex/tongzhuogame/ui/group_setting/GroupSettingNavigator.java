/*
 * Navigation actions for group setting screens: showing members, editing the name, notice or
 * description, and popping the back stack.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import com.dalvebex.model.group.GroupInfo;

public interface GroupSettingNavigator {

    void showGroupMembers(GroupInfo groupInfo);

    void popBackStack();

    void editGroupName(GroupInfo groupInfo);

    void editGroupNotice(GroupInfo groupInfo);

    void editGroupDesc(GroupInfo groupInfo);

}
