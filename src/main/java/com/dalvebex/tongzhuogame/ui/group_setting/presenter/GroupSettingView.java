/*
 * View contract that receives a member item list, setting info, an empty state and a list of
 * selected ids as Long values.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.GroupSettingInfo;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;

import java.util.List;

public interface GroupSettingView extends MvpView {

    void showMemberList(List<FamilyMemberItem> familyMemberItems);

    void showSetting(GroupSettingInfo settingInfo);

    void showEmpty();

    void showSelectedIds(List<Long> selectedIds);
}
