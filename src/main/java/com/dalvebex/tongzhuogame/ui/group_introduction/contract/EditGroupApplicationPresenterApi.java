/*
 * Presenter contract for the edit screen, with one call that renames the given room.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface EditGroupApplicationPresenterApi extends MvpPresenter<EditGroupApplicationView> {

    void updateName(long roomID, String name);
}
