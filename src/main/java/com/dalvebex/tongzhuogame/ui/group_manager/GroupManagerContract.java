package com.dalvebex.tongzhuogame.ui.group_manager;

import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * Member picker: create a group, add members to it or remove them.
 */
public interface GroupManagerContract {

    interface View extends MvpView {

        void showFriends(List<GroupMemberItem> members, List<GroupMemberItem> added);

        void onLoadError();

        void onMembersLoaded(List<GroupMemberItem> members);

        void onMembersChanged(boolean success);

        void onGroupCreated(GroupInfo groupInfo);

        void onCreateGroupFailed();
    }

    interface Presenter extends MvpPresenter<View> {

        void loadFriends(List<Long> friendsAdded);

        void loadBatchUserInfo(List<Long> uids);

        void kickMembers(GroupInfo groupInfo, List<GroupMemberItem> items);

        void loadFamilyMembers(GroupInfo groupInfo);

        void addMembers(GroupInfo groupInfo, List<GroupMemberItem> items);

        void createGroup(String name, List<GroupMemberItem> items);
    }
}
