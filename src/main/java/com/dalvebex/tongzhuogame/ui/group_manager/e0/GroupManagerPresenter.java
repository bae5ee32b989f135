/*
 * Declares the actions a group-management presenter offers its bound GroupManagerView: loading
 * members by group id, loading admins, locking and unlocking members by uid, kicking members, and
 * leaving a group.
 */
package com.dalvebex.tongzhuogame.ui.group_manager.e0;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;

import java.util.List;

public interface GroupManagerPresenter extends MvpPresenter<GroupManagerView> {

    void fetchMembersById(String groupId, List<GroupMemberItem> members);

    void fetchAdminMembers(GroupInfo groupInfo, List<GroupMemberItem> options);

    void lockMembers(List<Long> uids);

    void unlockMembers(List<Long> uids);

    void kickMembers(GroupInfo groupInfo, List<GroupMemberItem> members);

    void quitGroup(GroupInfo groupInfo);
}
