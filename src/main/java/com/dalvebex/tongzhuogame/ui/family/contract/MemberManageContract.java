/*
 * Presenter contract for managing family members: it loads a group's members and gives a member a
 * position named by a role name.
 */
package com.dalvebex.tongzhuogame.ui.family.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

public interface MemberManageContract extends MvpPresenter<MemberManageView> {

    void getFamilyMember(long groupId);

    void setMemberPosition(GroupInfo groupInfo, UserInfoModel userModel, String roleName);
}
