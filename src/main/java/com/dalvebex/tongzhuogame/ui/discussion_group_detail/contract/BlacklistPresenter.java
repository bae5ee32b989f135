/*
 * Presenter contract for a group blacklist screen, adding or removing a member by group and member
 * id.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BlacklistPresenter extends MvpPresenter<BlacklistView> {

    void removeMember(long groupId, long memberId);

    void addMember(long groupId, long memberId);
}
