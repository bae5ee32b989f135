/*
 * View contract that receives a group's role users and a notice once a role change completes.
 */
package com.dalvebex.tongzhuogame.ui.family.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.FamilyRoleUser;

import java.util.List;

public interface FamilyRoleView extends MvpView {

    void showRoleUsers(List<FamilyRoleUser> familyRoleUserList);

    void onRoleChanged();
}
