/*
 * View contract that shows a list of FamilyMemberItem shortcuts, or a separate empty state.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;

import java.util.List;

public interface GroupShortcutView extends MvpView {

    void showShortcuts(List<FamilyMemberItem> familyMemberItems);

    void showEmptyShortcuts();
}
