/*
 * Presenter contract bound to FamilyQuitView: it loads a group's members by id and transfers a
 * family to a given user.
 */
package com.dalvebex.tongzhuogame.ui.family.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

public interface FamilyMemberView extends MvpPresenter<FamilyQuitView> {

    void getFamilyMember(long groupId);

    void transferFamily(GroupInfo groupInfo, UserInfoModel userModel);

}
