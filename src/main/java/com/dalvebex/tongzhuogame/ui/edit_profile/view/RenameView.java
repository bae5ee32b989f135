package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.user_info.RenameRecord;

/**
 * Presenter contract attached to a RenameListView.
 */
public interface RenameView extends MvpPresenter<RenameListView> {

    void showRenameSuccess();

    void showRenameError(String message);

    void showRenameRecord(RenameRecord renameRecord);

    void hideRenameLoading();

    void showRenameName(String renameName);
}
