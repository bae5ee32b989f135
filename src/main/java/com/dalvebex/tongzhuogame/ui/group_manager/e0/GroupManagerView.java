/*
 * Declares the callbacks a group-management screen implements so its presenter can show admin and
 * member lists, report success, show an empty state, toggle select-all, and start unlock or quit
 * flows.
 */
package com.dalvebex.tongzhuogame.ui.group_manager.e0;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;

import java.util.List;

public interface GroupManagerView extends MvpView {

    void showAdminsAndMembers(List<GroupMemberItem> admins, List<GroupMemberItem> members);

    void onOperationSucceed();

    void showEmptyView();

    void setSelectAll(boolean isChecked);

    void unlockMembers(List<GroupMemberItem> chosen);

    void quitGroup(GroupInfo info);
}
