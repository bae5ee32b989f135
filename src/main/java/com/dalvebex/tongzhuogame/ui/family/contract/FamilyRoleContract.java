/*
 * Presenter contract that loads a group's roles and changes a member's role.
 */
package com.dalvebex.tongzhuogame.ui.family.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface FamilyRoleContract extends MvpPresenter<FamilyRoleView> {

    void loadRoles(long groupId);

    void changeMemberRole(long roleId, long groupId);
}
