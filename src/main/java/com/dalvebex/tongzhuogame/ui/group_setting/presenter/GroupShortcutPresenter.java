/*
 * Presenter contract bound to GroupShortcutView with one call, loading shortcuts for a group id.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.presenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GroupShortcutPresenter extends MvpPresenter<GroupShortcutView> {

    void loadShortcuts(long groupId);
}
