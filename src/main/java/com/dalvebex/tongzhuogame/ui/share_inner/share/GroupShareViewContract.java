package com.dalvebex.tongzhuogame.ui.share_inner.share;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.types.GroupData;

import java.util.List;

/**
 * Group share screen: the group list and the outcome of a share.
 */
public interface GroupShareViewContract extends MvpView {

    void showGroups(List<GroupData> groupDataList);

    void onRefreshFinished();

    void onShareSuccess();

    void onShareFail();
}
