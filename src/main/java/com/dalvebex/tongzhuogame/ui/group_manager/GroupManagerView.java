/*
 * Two callbacks a member view offers: showing member items and popping back.
 */
package com.dalvebex.tongzhuogame.ui.group_manager;

import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;

import java.util.List;

public interface GroupManagerView {

    void showMembers(List<GroupMemberItem> items);

    void popBack();
}
