package com.dalvebex.tongzhuogame.ui.family.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.GroupInfo;

import java.util.List;

/**
 * Receives family groups from loadFamilies, with a separate callback for the empty state.
 */
public interface FamilyListView extends MvpView {

    void showFamilyList(List<GroupInfo> list);

    void showFamilyListEmpty();
}
