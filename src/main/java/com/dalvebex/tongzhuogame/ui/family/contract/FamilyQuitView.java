/*
 * View contract for the family member screen: it receives the member list as GroupMemberItem
 * entries and the outcome of a quit.
 */
package com.dalvebex.tongzhuogame.ui.family.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;

import java.util.List;

public interface FamilyQuitView extends MvpView {

    void showQuitMembers(List<GroupMemberItem> members);

    /**
     * Quit outcome callbacks for FamilyMemberView.transferFamily.
     */
    void onQuitSuccess();

    void onQuitFailed();
}
