/*
 * Presenter contract for the group list: load groups, with a refresh flag, and load more.
 */
package com.dalvebex.tongzhuogame.ui.group_list.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * 群组列表Presenter
 */

public interface GroupListPresenter extends MvpPresenter<GroupListView> {

    void loadGroups(boolean refresh);

    void loadMore();
}
