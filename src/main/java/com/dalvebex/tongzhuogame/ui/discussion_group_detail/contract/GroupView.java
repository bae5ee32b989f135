package com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.discussion_group.DiscussionGroupInfo;
import com.dalvebex.model.discussion_group.DiscussionMulti;

import java.util.List;

public interface GroupView extends MvpView {

    void showDetailError();

    void showGroupDetail(DiscussionGroupInfo groupInfo);

    void showLoading();

    void showMembers(List<DiscussionMulti> userInfos, boolean hasMore);

    void showMoreMembers(List<DiscussionMulti> userInfos, boolean hasMore);

    void onLeaveSuccess();

    void onGroupDeleted();
}
