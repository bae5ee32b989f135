package com.dalvebex.tongzhuogame.ui.add_friend.contract;

import com.dalvebex.model.group.GroupInfo;
import com.hannesdorfmann.mosby.mvp.MvpView;
import java.util.List;

/**
 * Groups found by id or name.
 */
public interface GroupView extends MvpView {

    void showGroups(List<GroupInfo> groups);

    void removeGroup(long group_id);

    void showEmptyView();

    void hideLoading();

    void showGroupInfo(GroupInfo group);
}
