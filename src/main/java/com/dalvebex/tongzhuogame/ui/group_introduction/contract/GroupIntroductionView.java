/*
 * View contract for the group introduction screen, covering loading, empty and retry states, one
 * show method for each data set the presenter loads, and a choice between join and leave buttons.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.GroupGame;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupRankUserInfo;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;

import java.util.List;

public interface GroupIntroductionView extends MvpView {

    void showGroupLoading();

    void hideGroupLoading();

    void showEmptyState();

    void showRetry();

    void showGroupInfo(GroupInfo groupInfo);

    void showRankUsers(List<GroupRankUserInfo> rankUsers);

    void showGroupGames(List<GroupGame> groupGames);

    void showMembers(List<FamilyMemberItem> members);

    void showJoinButton();

    void showLeaveButton();
}
