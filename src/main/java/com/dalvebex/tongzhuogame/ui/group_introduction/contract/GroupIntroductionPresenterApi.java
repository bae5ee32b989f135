/*
 * Presenter contract for the group introduction screen: loaders keyed by im_group_id fetch info,
 * rank users, games and members, and two methods save or rename a GroupInfo.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.group.GroupInfo;

public interface GroupIntroductionPresenterApi extends MvpPresenter<GroupIntroductionView> {

    void loadGroupInfo(long im_group_id);

    void saveGroupInfo(GroupInfo groupInfo);

    void updateGroupInfo(GroupInfo groupInfo, String groupName);

    void loadRankUsers(long im_group_id);

    void getGroupGame(long im_group_id);

    void loadGroupMembers(long im_group_id);
}
