/*
 * Presenter contract for a group's member list, with one call for the first page and one for each
 * following page.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface MemberPresenter extends MvpPresenter<MemberView> {

    void loadMembers(long groupId);

    void loadMoreMembers(long groupId);
}
