/*
 * View contract for a ranking screen: it shows a loading state, renders a list of ranked users,
 * and inherits UploadView's callbacks.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.GroupRankUserInfo;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.UploadView;

import java.util.List;

public interface GroupRankView extends MvpView, UploadView {
    void showLoading();

    void showRankList(List<GroupRankUserInfo> rankList);
}
