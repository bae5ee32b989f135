package com.dalvebex.tongzhuogame.ui.share_inner.share;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.types.GroupData;

import java.util.List;

/**
 * Group share screen: a loading state, the group list, or empty.
 */
public interface GroupShareViewContract extends MvpView {
    void showLoading();

    void hideLoading();

    void showGroups(List<GroupData> groupDataList);

    void showEmpty();
}
