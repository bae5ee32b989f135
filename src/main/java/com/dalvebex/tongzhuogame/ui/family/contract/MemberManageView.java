package com.dalvebex.tongzhuogame.ui.family.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;

import java.util.List;

public interface MemberManageView extends MvpView {

    /**
     * The loading state is signalled separately from the list and empty-state callbacks.
     */
    void showMemberLoading();

    void showMembers(List<GroupMemberItem> members);

    void showMembersEmpty();
}
