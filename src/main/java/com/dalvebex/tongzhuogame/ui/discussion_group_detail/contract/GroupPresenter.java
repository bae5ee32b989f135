package com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GroupPresenter extends MvpPresenter<GroupView> {

    void loadGroupInfo(long groupId);

    void getDiscussionGroupDetail(long uid);

    void leaveDiscussionGroup(long id, long groupId);

    void deleteDiscussionGroup(long id);

    void joinGroup(long groupId);
}
