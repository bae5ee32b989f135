package com.dalvebex.tongzhuogame.ui.add_friend.contract;

import com.dalvebex.model.group.GroupInfo;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Searches groups, joins and quits them.
 */
public interface GroupPresenterContract extends MvpPresenter<GroupView> {

    void searchGroup(String keyWord);

    void quitGroup(GroupInfo groupInfo);

    void joinGroup(GroupInfo groupInfo);
}
