/*
 * View contract for the group list: render a list of GroupData or show an empty state.
 */
package com.dalvebex.tongzhuogame.ui.group_list.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.types.GroupData;

import java.util.List;

/**
 * 群组列表View
 */

public interface GroupListView extends MvpView {

    void showGroups(List<GroupData> groupData);

    void showEmpty();
}
