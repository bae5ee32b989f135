/*
 * View contract for member management: it receives the member list and a success or failure
 * callback after a position is set.
 */
package com.dalvebex.tongzhuogame.ui.family.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;

import java.util.List;

public interface MemberManageView extends MvpView {

    /**
     * Called when setting a member's position fails.
     */
    void onMemberPositionFailed();

    void showMembers(List<GroupMemberItem> members);

    void onMemberPositionSet();
}
