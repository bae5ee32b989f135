/*
 * Presenter contract for the family list; results go to FamilyListView.
 */
package com.dalvebex.tongzhuogame.ui.family.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface FamilyListContract extends MvpPresenter<FamilyListView> {

    void loadFamilies();
}
